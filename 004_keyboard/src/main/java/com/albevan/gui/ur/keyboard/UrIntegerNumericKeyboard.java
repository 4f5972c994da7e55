/*
 * Opens an integer keypad for a field and limits the values it accepts through setRange, which
 * installs the factory's integer range validator as the keypad's error validator. Conversion
 * between field text and Integer goes through the given IntegerInputType in the shared base class.
 */
package com.albevan.gui.ur.keyboard;

import com.albevan.gui.swing.keyboard.input.IntegerInputType;
import com.albevan.gui.swing.keyboard.numeric.IntegerNumericKeyboard;
import com.ur.urcap.api.domain.userinteraction.inputvalidation.InputValidationFactory;
import com.ur.urcap.api.domain.userinteraction.keyboard.KeyboardInputFactory;
import com.ur.urcap.api.domain.userinteraction.keyboard.KeyboardNumberInput;

/**
 * Keypad opener for integer fields.
 */
public class UrIntegerNumericKeyboard extends UrNumericKeyboard<Integer> implements IntegerNumericKeyboard {

	public UrIntegerNumericKeyboard(KeyboardInputFactory keyboardInputFactory, InputValidationFactory inputValidationFactory, IntegerInputType integerInputType) {
		this(keyboardInputFactory.createIntegerKeypadInput(), inputValidationFactory, integerInputType);
	}

	/**
	 * Protected so that a subclass can pass in its own keypad input, as the positive integer
	 * keyboard does.
	 */
	protected UrIntegerNumericKeyboard(KeyboardNumberInput<Integer> keyboardInput, InputValidationFactory inputValidationFactory, IntegerInputType integerInputType) {
		super(keyboardInput, inputValidationFactory, integerInputType);
	}

	/** {@inheritDoc} */
	@Override
	public void setRange(int minimum, int maximum) {
		_keyboardInput.setErrorValidator(_inputValidationFactory.createIntegerRangeValidator(minimum, maximum));
	}
}
