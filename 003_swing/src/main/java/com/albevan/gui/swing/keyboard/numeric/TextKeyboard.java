package com.albevan.gui.swing.keyboard.numeric;

import com.albevan.gui.swing.keyboard.input.StringInputType;
import com.albevan.gui.swing.keyboard.textfield.KeyboardTextField;

/**
 * Keyboard to input text.
 */
public interface TextKeyboard extends Keyboard<String> {

    /**
     * Redeclared from Keyboard so the text keyboard's contract shows that it is shown from a
     * String text field.
     */
    @Override
    void show(KeyboardTextField<String> source);

    /**
     * Sets the initial value to display when showing the virtual keyboard.
     *
     * @param initialValue The initial value displayed in the keyboard.
     */
    void setInitialValue(String initialValue);

    /**
     * Returns the type of input of this text keyboard.
     *
     * @return The type of input for this keyboard.
     */
    StringInputType getInputType();
}
