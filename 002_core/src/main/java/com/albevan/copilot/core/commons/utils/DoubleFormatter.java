/*
 * Rounds to the given number of decimals and prints whole results without a point; 2.0004 at
 * precision 3 gives "2", while 2.5 gives "2.5".
 */
package com.albevan.copilot.core.commons.utils;

import org.apache.commons.math3.util.Precision;

public class DoubleFormatter {

    public static String format(double number, int precision)
    {
        double roundedNumber = Precision.round(number, precision);
        if(roundedNumber == (long)roundedNumber)
        {
            return String.format("%d",(long)roundedNumber);
        }
        else
        {
            return String.format("%s",roundedNumber);
        }
    }
}
