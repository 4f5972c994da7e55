package com.albevan.gui.swing.keyboard.input;

/**
 * Input type of text fields: the text is the value.
 */
public class StringInputType implements InputType<String> {

    @Override
    public String fromText(final String text) {
        return text;
    }

    @Override
    public String toText(final String value) {
        return value;
    }
}
