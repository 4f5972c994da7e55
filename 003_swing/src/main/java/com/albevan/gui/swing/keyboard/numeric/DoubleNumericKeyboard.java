package com.albevan.gui.swing.keyboard.numeric;

/**
 * Keyboard to input double values.
 */
public interface DoubleNumericKeyboard extends Keyboard<Double> {

    /**
     * Refuses values outside the range.
     *
     * @param minimum The minimum accepted value.
     * @param maximum The maximum accepted value.
     */
    void setRange(double minimum, double maximum);

    /**
     * Refuses values outside the range or with more digits after the decimal point than the precision.
     *
     * @param minimum   The minimum accepted value.
     * @param maximum   The maximum accepted value.
     * @param precision The maximum number of digits after the decimal point.
     */
    void setRange(double minimum, double maximum, int precision);
}
