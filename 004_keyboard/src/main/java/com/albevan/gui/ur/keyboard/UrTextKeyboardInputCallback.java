/*
 * Callback that, when text on a keyboard is confirmed, runs it through the input type and sets the
 * result as the field's text.
 */
package com.albevan.gui.ur.keyboard;

import com.albevan.gui.swing.keyboard.input.InputType;
import com.albevan.gui.swing.keyboard.textfield.KeyboardTextField;
import com.ur.urcap.api.domain.userinteraction.keyboard.KeyboardInputCallback;

/**
 * Writes the text accepted on the robot UI's keyboard into its field.
 */
public class UrTextKeyboardInputCallback implements KeyboardInputCallback<String> {

	private final KeyboardTextField<String> _textField;
	private final InputType<String> _inputType;

	public UrTextKeyboardInputCallback(KeyboardTextField<String> textField, InputType<String> inputType) {
		this._textField = textField;
		this._inputType = inputType;
	}

	@Override
	public void onOk(String value) {
		// With StringInputType the value is written unchanged, and JsonInputType inherits that
		// same pass-through conversion.
		_textField.setText(_inputType.toText(value));
	}
}
