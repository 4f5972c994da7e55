package com.albevan.measurement;

import com.albevan.measurement.dimension.Dimension;
import com.albevan.measurement.unit.Unit;

/**
 * Represents a measurable, scalar value as product of a {@code double} number for a {@link Unit} of measurement.
 * <p>
 *     Equality compares the stored value and unit as they are, without any conversion, so the same
 *     physical amount expressed in two different units is not considered equal.
 * </p>
 * @param <T> The dimension on which this Quantity is defined.
 */
//TODO immutable?
public class Quantity<T extends Dimension>
{
    private final Double _value;

    private final Unit<T> _unit;


    public Quantity(double value, Unit<T> unit)
    {
        _value = value;
        _unit = unit;
    }


    public Double getValue()
    {
        return _value;
    }

    public Unit<T> getUnit()
    {
        return _unit;
    }


    /**
     * Unit has no equals of its own, so only the very same Unit object returns this instance;
     * another unit with an equal factor still converts.
     */
    public Quantity<T> convertTo(Unit<T> targetUnit)
    {
        //TODO what about non-linear arithmetic? Must break encapsulation by putting operations in Unit?

        if(_unit.equals(targetUnit))
            return this; //TODO immutable value so no need to copy?

        // Conversion always passes through the reference unit: 12 inches gives 12 * 0.0254 =
        // 0.3048, then 0.3048 / 0.001 = 304.8 millimeters, within double rounding.
        double valueInReferenceUnit = _unit.toReference(_value);
        double valueInTargetUnit = targetUnit.fromReference(valueInReferenceUnit);

        return new Quantity<>(valueInTargetUnit, targetUnit);
    }

    @Override
    public boolean equals(Object o)
    {
        if(this == o)
            return true;

        if(o == null || getClass() != o.getClass())
            return false;

        Quantity<?> quantity = (Quantity<?>)o;

        // Double.equals treats 0.0 and -0.0 as different and NaN as equal to NaN; hashCode follows
        // the same rule.
        if(getValue() != null ? !getValue().equals(quantity.getValue()) : quantity.getValue() != null)
            return false;

        return getUnit() != null ? getUnit().equals(quantity.getUnit()) : quantity.getUnit() == null;
    }

    @Override
    public int hashCode()
    {
        int result = getValue() != null ? getValue().hashCode() : 0;
        result = 31 * result + (getUnit() != null ? getUnit().hashCode() : 0);
        return result;
    }
}
