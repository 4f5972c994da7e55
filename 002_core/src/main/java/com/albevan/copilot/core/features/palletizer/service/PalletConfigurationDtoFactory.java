/*
 * Builds the pallet DTO for display from the pallet's length, width and height and both
 * pallet-active flags.
 */
package com.albevan.copilot.core.features.palletizer.service;

import com.albevan.copilot.core.features.palletizer.gui.dto.PalletConfigurationDto;
import com.albevan.copilot.core.features.palletizer.model.PalletizerModel;
import com.albevan.measurement.dimension.Length;
import com.albevan.measurement.unit.Unit;
import com.albevan.measurement.unit.Units;

public class PalletConfigurationDtoFactory {

    public PalletConfigurationDto fromModel(PalletizerModel model) {
        // The model picks millimetres for the metric system or inches for imperial, and all three
        // dimensions are converted to that unit.
        Unit<Length> targetUnit = model.getDisplayUnitsAccordingToSystemOfMeasurement(Units.MILLIMETER, Units.INCH);

        return new PalletConfigurationDto(model.getPalletLength().convertTo(targetUnit),
                model.getPalletWidth().convertTo(targetUnit),
                model.getPalletHeight().convertTo(targetUnit),
                model.isFirstPalletActive(),
                model.isSecondPalletActive()
        );
    }
}
