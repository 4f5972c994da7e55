/*
 * Declares the predefined units as shared constants, each giving its size in its dimension's
 * reference unit and the key used to translate its symbol.
 */
package com.albevan.measurement.unit;

import com.albevan.measurement.dimension.Acceleration;
import com.albevan.measurement.dimension.Length;
import com.albevan.measurement.dimension.Mass;
import com.albevan.measurement.dimension.Speed;

public class Units
{
    /**
     * A factor of 1 marks a dimension's reference unit; conversions pass through it, so 1 FOOT
     * becomes 0.3048 metres, then 0.3048 / 0.0254 gives about 12 INCH.
     */
    public static final Unit<Length> METER = new Unit<>(1, "Units.Length.Meter");
    public static final Unit<Length> MILLIMETER = new Unit<>(0.001, "Units.Length.Millimeter");
    public static final Unit<Length> INCH = new Unit<>(0.0254, "Units.Length.Inch");
    public static final Unit<Length> FOOT = new Unit<>(0.3048, "Units.Length.Foot");

    public static final Unit<Mass> KILOGRAM = new Unit<>(1, "Units.Mass.Kilogram");
    public static final Unit<Mass> GRAM = new Unit<>(0.001, "Units.Mass.Gram");
    /**
     * Matches the international pound expressed in kilograms.
     */
    public static final Unit<Mass> POUND = new Unit<>(0.45359237, "Units.Mass.Pound");

    public static final Unit<Speed> METER_PER_SECOND = new Unit<>(1, "Units.Speed.MeterPerSecond");
    public static final Unit<Speed> MILLIMETER_PER_SECOND = new Unit<>(0.001, "Units.Speed.MillimeterPerSecond");

    public static final Unit<Acceleration> METER_PER_SECOND_SQUARED = new Unit<>(1, "Units.Speed.MeterPerSecondSquared");
    public static final Unit<Acceleration> MILLIMETER_PER_SECOND_SQUARED = new Unit<>(0.001, "Units.Speed.MillimeterPerSecondSquared");
}
