/*
 * Checks Quantity conversion, unit symbols and equality. Converting between units of one dimension
 * yields a quantity in the target unit, and converting to the current unit returns the same
 * object. Equality compares value and unit as stored, so equal amounts held in different units are
 * unequal.
 */
package com.albevan.measurement;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertSame;

import com.albevan.measurement.dimension.Length;
import com.albevan.measurement.dimension.Mass;
import com.albevan.measurement.unit.Units;

import org.junit.Test;

public class QuantityTest {

    @Test
    public void convertsThroughReferenceUnitAndShowsTranslatedSymbol() {
        Quantity<Length> millimeters = new Quantity<>(12, Units.INCH).convertTo(Units.MILLIMETER);
        // 12 inches times 25.4 millimeters per inch gives 304.8.
        assertEquals(304.8, millimeters.getValue(), 1e-9);
        assertSame(Units.MILLIMETER, millimeters.getUnit());
        Quantity<Mass> pounds = new Quantity<>(500, Units.GRAM).convertTo(Units.POUND);
        // 500 grams is 0.5 kg, about 1.1023113 pounds, checked to seven decimals.
        assertEquals(1.1023113, pounds.getValue(), 1e-7);
        assertEquals("mm", millimeters.getUnit().getSymbol());
        assertEquals("lb", pounds.getUnit().getSymbol());
        // The symbol holds a superscript two written as a Unicode escape.
        assertEquals("m/s\u00b2", Units.METER_PER_SECOND_SQUARED.getSymbol());
    }

    @Test
    public void sameUnitKeepsQuantityAndEqualityComparesValueAndUnitWithoutConversion() {
        Quantity<Length> meter = new Quantity<>(1, Units.METER);
        assertSame(meter, meter.convertTo(Units.METER));
        assertEquals(meter, new Quantity<>(1, Units.METER));
        assertEquals(meter.hashCode(), new Quantity<>(1, Units.METER).hashCode());
        // One meter and 1000 millimeters are the same length but compare unequal, since equals
        // does no conversion.
        assertNotEquals(meter, new Quantity<>(1000, Units.MILLIMETER));
        assertNotEquals(meter, new Quantity<>(2, Units.METER));
        assertNotEquals(meter, new Quantity<>(1, Units.MILLIMETER));
    }
}
