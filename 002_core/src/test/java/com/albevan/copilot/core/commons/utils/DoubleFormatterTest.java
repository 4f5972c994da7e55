/*
 * Checks DoubleFormatter rounding to a given number of decimals and its output without trailing
 * zeros, for example 1.999 at two places gives "2" and −2.345 gives "−2.35".
 */
package com.albevan.copilot.core.commons.utils;

import org.junit.Test;

import static org.junit.Assert.assertEquals;

public class DoubleFormatterTest {

    @Test
    public void roundsAndPrintsWholeValuesWithoutDecimalPoint() {
        assertEquals("2", DoubleFormatter.format(1.999, 2));
        assertEquals("-3", DoubleFormatter.format(-3.0001, 2));
        assertEquals("0.3", DoubleFormatter.format(0.1 + 0.2, 3));
        assertEquals("-2.35", DoubleFormatter.format(-2.345, 2));
    }
}
