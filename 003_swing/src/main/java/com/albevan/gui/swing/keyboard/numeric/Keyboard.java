package com.albevan.gui.swing.keyboard.numeric;

import com.albevan.gui.swing.keyboard.textfield.KeyboardTextField;

/**
 * Virtual keyboard that edits the value of a keyboard text field.
 *
 * @param <T> the type of value entered
 */
public interface Keyboard<T> {

    /**
     * Shows the keyboard for the field; the value entered lands in the field.
     *
     * @param source The field the keyboard is shown for.
     */
    void show(KeyboardTextField<T> source);
}
