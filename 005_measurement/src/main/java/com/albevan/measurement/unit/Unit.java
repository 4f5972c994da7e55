/*
 * Defines a unit by its size in its dimension's reference unit, converting values by multiplying
 * into or dividing out of that reference, and looks up its symbol through the package translator.
 */
package com.albevan.measurement.unit;

import com.albevan.measurement.dimension.Dimension;
import com.albevan.measurement.i18n.UnitsOfMeasurementI18nManager;

public class Unit<T extends Dimension>
{
    private final double _valueInReferenceUnit;
    private final String _symbolTranslationKey;


    public Unit(double valueInReferenceUnit, String symbolTranslationKey)
    {
        _valueInReferenceUnit = valueInReferenceUnit;
        _symbolTranslationKey = symbolTranslationKey;
    }


    /**
     * Divides by the factor, so 0.0254 metres becomes 1.0 inch; a null value throws when unboxed.
     */
    public double fromReference(Double value)
    {
        return value / _valueInReferenceUnit;
    }

    public double toReference(Double value)
    {
        return value * _valueInReferenceUnit;
    }

    //TODO overkill?
    public String getSymbol()
    {
        return UnitsOfMeasurementI18nManager.translate(_symbolTranslationKey);
    }
}
