/*
 * Works like the double keyboard, including both setRange forms, but is built on the positive
 * double keypad input from the factory.
 */
package com.albevan.gui.ur.keyboard;

import com.albevan.gui.swing.keyboard.input.DoubleInputType;
import com.ur.urcap.api.domain.userinteraction.inputvalidation.InputValidationFactory;
import com.ur.urcap.api.domain.userinteraction.keyboard.KeyboardInputFactory;

/**
 * Keypad opener for double fields, on the keypad without the negative sign.
 */
public class UrPositiveDoubleNumericKeyboard extends UrDoubleNumericKeyboard {

	public UrPositiveDoubleNumericKeyboard(KeyboardInputFactory keyboardInputFactory, InputValidationFactory inputValidationFactory, DoubleInputType doubleInputType) {
		// Calls the protected parent constructor, so the positive input takes the place of the
		// signed one that the public constructor would create.
		super(keyboardInputFactory.createPositiveDoubleKeypadInput(), inputValidationFactory, doubleInputType);
	}
}
