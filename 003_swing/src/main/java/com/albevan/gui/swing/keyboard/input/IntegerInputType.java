/*
 * Converts keyboard field text to an Integer and back; empty text maps to null, and non-integer
 * text throws NumberFormatException.
 */
package com.albevan.gui.swing.keyboard.input;

/**
 * Input type of integer fields.
 */
public class IntegerInputType implements InputType<Integer> {

    @Override
    public Integer fromText(final String text) {
        return text.isEmpty() ? null : Integer.valueOf(text);
    }

    @Override
    public String toText(final Integer value) {
        return String.valueOf(value);
    }
}
