package com.albevan.gui.ur.keyboard;

import com.albevan.gui.swing.keyboard.input.JsonInputType;
import com.albevan.gui.ur.keyboard.validator.JsonValidator;
import com.ur.urcap.api.domain.userinteraction.keyboard.KeyboardInputFactory;

/**
 * Keyboard opener for JSON text fields.
 * This keyboard basically does the same as
 * {@link UrTextKeyboard} but uses a different
 * {@link JsonValidator} in the background and with that,
 * requires another input type for more details.
 * 
 * @see com.albevan.gui.swing.keyboard.numeric.TextKeyboard
 */
public class UrJsonTextKeyboard extends UrTextKeyboard {
	
	/**
	 * Runs after super() because that is where _stringKeyboardInput is created; the JSON validator
	 * then applies to every later show() of this instance.
	 */
	public UrJsonTextKeyboard(KeyboardInputFactory keyboardInputFactory, JsonInputType jsonInputType) {
		super(keyboardInputFactory, jsonInputType);
		
		_stringKeyboardInput.setErrorValidator(new JsonValidator(jsonInputType));
	}

}
