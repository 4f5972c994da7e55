package com.albevan.gui.swing.keyboard.input;

/**
 * Turns the text of a keyboard text field into the keyboard's value and back.
 *
 * @param <T> the type of value the keyboard takes
 */
public interface InputType<T> {

    /**
     * @param text The text of the field.
     * @return The value the text stands for, or null for an empty numeric field.
     */
    T fromText(String text);

    /**
     * @param value The value entered on the keyboard.
     * @return The text the field shows for this value.
     */
    String toText(T value);
}
