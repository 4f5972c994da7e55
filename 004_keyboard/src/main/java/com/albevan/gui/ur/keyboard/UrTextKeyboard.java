/*
 * Opens the platform string keyboard for a Swing text field and reports its result through a
 * callback. One platform input is created per instance and reused by every show and
 * setInitialValue call.
 */
package com.albevan.gui.ur.keyboard;

import com.albevan.gui.swing.keyboard.input.StringInputType;
import com.albevan.gui.swing.keyboard.numeric.TextKeyboard;
import com.albevan.gui.swing.keyboard.textfield.KeyboardTextField;
import com.ur.urcap.api.domain.userinteraction.keyboard.KeyboardInputFactory;
import com.ur.urcap.api.domain.userinteraction.keyboard.KeyboardTextInput;

/**
 * Keyboard opener for text fields.
 * 
 * @see com.albevan.gui.swing.keyboard.numeric.TextKeyboard
 */
public class UrTextKeyboard implements TextKeyboard {

	/**
	 * Protected so subclasses can adjust the platform input, as the JSON keyboard does by setting
	 * its error validator after construction.
	 */
	protected final KeyboardTextInput _stringKeyboardInput;
	protected final StringInputType _stringInputType;
	
	public UrTextKeyboard(KeyboardInputFactory keyboardInputFactory, StringInputType stringInputType) {
		this._stringKeyboardInput = keyboardInputFactory.createStringKeyboardInput();
		this._stringInputType = stringInputType;
	}
	
	public void show(KeyboardTextField<String> textField) {
		// A fresh callback per call binds the entered text to this particular field and input
		// type.
		_stringKeyboardInput.show(textField, new UrTextKeyboardInputCallback(textField, _stringInputType));
	}
	
	/** {@inheritDoc} */
	@Override
	public void setInitialValue(String initialValue) {
		_stringKeyboardInput.setInitialValue(initialValue);
	}
	
	/** {@inheritDoc} */
	@Override
	public StringInputType getInputType() {
		return _stringInputType;
	}
}
