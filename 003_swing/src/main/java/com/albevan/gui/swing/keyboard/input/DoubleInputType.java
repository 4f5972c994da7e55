/*
 * Converts keyboard field text to a Double and back; empty text gives null, and other unparsable
 * text throws NumberFormatException.
 */
package com.albevan.gui.swing.keyboard.input;

/**
 * Input type of double fields.
 */
public class DoubleInputType implements InputType<Double> {

    @Override
    public Double fromText(final String text) {
        return text.isEmpty() ? null : Double.valueOf(text);
    }

    @Override
    public String toText(final Double value) {
        return String.valueOf(value);
    }
}
