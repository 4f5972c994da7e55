/*
 * Opens a signed double keypad for a field and lets callers narrow what it accepts. setRange
 * installs the factory's double range validator as the keypad's error validator. The
 * three-argument form wraps that validator in DoubleRangePrecisionValidator to also limit decimal
 * digits. The protected constructor takes a ready input, so a subclass can supply a different
 * keypad.
 */
package com.albevan.gui.ur.keyboard;

import com.albevan.gui.swing.keyboard.input.DoubleInputType;
import com.albevan.gui.swing.keyboard.numeric.DoubleNumericKeyboard;
import com.albevan.gui.ur.keyboard.validator.DoubleRangePrecisionValidator;
import com.ur.urcap.api.domain.userinteraction.inputvalidation.InputValidationFactory;
import com.ur.urcap.api.domain.userinteraction.keyboard.KeyboardInputFactory;
import com.ur.urcap.api.domain.userinteraction.keyboard.KeyboardNumberInput;

/**
 * Keypad opener for double fields.
 */
public class UrDoubleNumericKeyboard extends UrNumericKeyboard<Double> implements DoubleNumericKeyboard {

	/**
	 * The public entry creates the signed double keypad input and passes it on to the protected
	 * constructor.
	 */
	public UrDoubleNumericKeyboard(KeyboardInputFactory keyboardInputFactory, InputValidationFactory inputValidationFactory, DoubleInputType doubleInputType) {
		this(keyboardInputFactory.createDoubleKeypadInput(), inputValidationFactory, doubleInputType);
	}

	protected UrDoubleNumericKeyboard(KeyboardNumberInput<Double> keyboardInput, InputValidationFactory inputValidationFactory, DoubleInputType doubleInputType) {
		super(keyboardInput, inputValidationFactory, doubleInputType);
	}

	/** {@inheritDoc} */
	@Override
	public void setRange(double minimum, double maximum) {
		_keyboardInput.setErrorValidator(_inputValidationFactory.createDoubleRangeValidator(minimum, maximum));
	}

	/** {@inheritDoc} */
	@Override
	public void setRange(double minimum, double maximum, int precision) {
		// The range validator is wrapped rather than replaced, so out-of-range values are refused
		// first with their own message and only in-range values meet the digit limit.
		_keyboardInput.setErrorValidator(new DoubleRangePrecisionValidator(
				_inputValidationFactory.createDoubleRangeValidator(minimum, maximum), precision));
	}
}
