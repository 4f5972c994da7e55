/*
 * Base of the UR keypad openers. show seeds the keypad with the field's parsed text, opens it over
 * that field, and on OK writes the accepted value back as text. Both conversions go through the
 * InputType. The keypad input and the validation factory are protected, so subclasses can install
 * validators on the same input that show opens.
 */
package com.albevan.gui.ur.keyboard;

import com.albevan.gui.swing.keyboard.input.InputType;
import com.albevan.gui.swing.keyboard.numeric.Keyboard;
import com.albevan.gui.swing.keyboard.textfield.KeyboardTextField;
import com.ur.urcap.api.domain.userinteraction.inputvalidation.InputValidationFactory;
import com.ur.urcap.api.domain.userinteraction.keyboard.KeyboardInputCallback;
import com.ur.urcap.api.domain.userinteraction.keyboard.KeyboardNumberInput;

/**
 * Keypad opener shared by the UR numeric keyboards: it opens its keypad input for a field and
 * writes the entered value into that field.
 */
public abstract class UrNumericKeyboard<T extends Number> implements Keyboard<T> {

	protected final KeyboardNumberInput<T> _keyboardInput;
	protected final InputValidationFactory _inputValidationFactory;
	private final InputType<T> _inputType;

	protected UrNumericKeyboard(KeyboardNumberInput<T> keyboardInput, InputValidationFactory inputValidationFactory, InputType<T> inputType) {
		this._keyboardInput = keyboardInput;
		this._inputValidationFactory = inputValidationFactory;
		this._inputType = inputType;
	}

	/** {@inheritDoc} */
	@Override
	public void show(final KeyboardTextField<T> textField) {
		// The field text seeds the keypad; with the Integer and Double input types, an empty field
		// starts it at null.
		_keyboardInput.setInitialValue(_inputType.fromText(textField.getText()));
		_keyboardInput.show(textField, new KeyboardInputCallback<T>() {
			@Override
			public void onOk(T value) {
				// Only the OK callback writes back, so the field text changes only for a value the
				// keypad accepted, for example 7 becomes "7".
				textField.setText(_inputType.toText(value));
			}
		});
	}
}
