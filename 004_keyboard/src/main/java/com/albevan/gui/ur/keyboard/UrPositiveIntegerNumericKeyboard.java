/*
 * Works like the integer keyboard, including setRange, but is built on the positive integer keypad
 * input from the factory.
 */
package com.albevan.gui.ur.keyboard;

import com.albevan.gui.swing.keyboard.input.IntegerInputType;
import com.ur.urcap.api.domain.userinteraction.inputvalidation.InputValidationFactory;
import com.ur.urcap.api.domain.userinteraction.keyboard.KeyboardInputFactory;

/**
 * Keypad opener for integer fields, on the keypad without the negative sign.
 */
public class UrPositiveIntegerNumericKeyboard extends UrIntegerNumericKeyboard {

	public UrPositiveIntegerNumericKeyboard(KeyboardInputFactory keyboardInputFactory, InputValidationFactory inputValidationFactory, IntegerInputType integerInputType) {
		// Calls the protected parent constructor, so the positive input takes the place of the
		// signed one that the public constructor would create.
		super(keyboardInputFactory.createPositiveIntegerKeypadInput(), inputValidationFactory, integerInputType);
	}
}
