package com.albevan.gui.swing.keyboard.numeric;

/**
 * Keyboard to input integer values.
 */
public interface IntegerNumericKeyboard extends Keyboard<Integer> {

    /**
     * Refuses values outside the range.
     *
     * @param minimum The minimum accepted value.
     * @param maximum The maximum accepted value.
     */
    void setRange(int minimum, int maximum);
}
