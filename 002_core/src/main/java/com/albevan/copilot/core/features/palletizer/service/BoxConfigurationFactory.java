package com.albevan.copilot.core.features.palletizer.service;

import com.albevan.copilot.core.features.palletizer.model.BoxConfiguration;
import com.albevan.copilot.core.features.palletizer.model.PalletizerModel;
import com.albevan.measurement.dimension.Length;
import com.albevan.measurement.dimension.Mass;
import com.albevan.measurement.unit.Unit;
import com.albevan.measurement.unit.Units;

public class BoxConfigurationFactory {

    /**
     * Defaults to millimetres or inches for length and kilograms or pounds for mass, chosen by the
     * model's system of measurement.
     */
    public BoxConfiguration fromModel(PalletizerModel model) {
        return fromModel(model, Units.MILLIMETER, Units.INCH, Units.KILOGRAM, Units.POUND);
    }

    /**
     * Display box dimensions in the system of measurement of the gui.
     * @param model The model with the wanted box's dimensions.
     * @param metricLength Unit of lenght to be returned if using metric
     * @param imperialLength Unit of lenght to be returned if using imperial.
     * @param metricMass Unit of mass to be returned if using metric.
     * @param imperialMass Unit of mass to be returned if using imperial.
     * @return The box configuration adhering to the system of measurement of the gui.
     */
    public BoxConfiguration fromModel(PalletizerModel model, Unit<Length> metricLength, Unit<Length> imperialLength,
                                      Unit<Mass> metricMass, Unit<Mass> imperialMass) {
        // The same selection rule picks both units, so length and mass never mix metric and
        // imperial.
        Unit<Length> targetLengthUnit = model.getDisplayUnitsAccordingToSystemOfMeasurement(metricLength, imperialLength);
        Unit<Mass> targetMassUnit = model.getDisplayUnitsAccordingToSystemOfMeasurement(metricMass, imperialMass);

        return fromModel(model, targetLengthUnit, targetMassUnit);
    }

    /**
     * Converts every dimension to the given units without consulting the system of measurement.
     * The arguments go in the order height, width, length.
     */
    public BoxConfiguration fromModel(PalletizerModel model, Unit<Length> targetLengthUnit, Unit<Mass> targetMassUnit) {
        return new BoxConfiguration(model.getBoxHeight().convertTo(targetLengthUnit),
                model.getBoxWidth().convertTo(targetLengthUnit),
                model.getBoxLength().convertTo(targetLengthUnit),
                model.getBoxWeight().convertTo(targetMassUnit),
                model.isBoxFinalOrientationLocked()
        );
    }
}
