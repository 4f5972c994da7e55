/*
 * Supplies the robot platform's keyboard openers for integer, double, text and JSON fields,
 * extending the shared KeyboardFactory. Guice injects two platform factories and four input-type
 * objects, which are stored once and handed to every keyboard this factory builds. Each getter
 * constructs a fresh keyboard, so callers never share one keyboard instance or its pending input.
 * The numeric getters pass the input validation factory along, while the text and JSON getters do
 * not, because their keyboard classes take only the keyboard input factory and an input type.
 */
package com.albevan.gui.ur.keyboard;

import com.google.inject.Inject;
import com.albevan.gui.swing.keyboard.KeyboardFactory;
import com.albevan.gui.swing.keyboard.input.DoubleInputType;
import com.albevan.gui.swing.keyboard.input.IntegerInputType;
import com.albevan.gui.swing.keyboard.input.JsonInputType;
import com.albevan.gui.swing.keyboard.input.StringInputType;
import com.albevan.gui.swing.keyboard.numeric.DoubleNumericKeyboard;
import com.albevan.gui.swing.keyboard.numeric.IntegerNumericKeyboard;
import com.albevan.gui.swing.keyboard.numeric.TextKeyboard;
import com.ur.urcap.api.domain.userinteraction.inputvalidation.InputValidationFactory;
import com.ur.urcap.api.domain.userinteraction.keyboard.KeyboardInputFactory;

public class UrKeyboardFactory extends KeyboardFactory {
	
	private final KeyboardInputFactory _keyboardInputFactory;
	private final InputValidationFactory _inputValidationFactory;
	
	private final IntegerInputType _integerInputType;
	private final DoubleInputType _doubleInputType;
	private final StringInputType _stringInputType;
	private final JsonInputType _jsonInputType;
	
	/**
	 * Guice resolves all six arguments, so each input type must have a binding in the module that
	 * creates this factory.
	 */
	@Inject
	public UrKeyboardFactory(KeyboardInputFactory keyboardInputFactory,
			InputValidationFactory inputValidationFactory,
			IntegerInputType integerInputType,
			DoubleInputType doubleInputType,
			StringInputType stringInputType,
			JsonInputType jsonInputType) {
		_keyboardInputFactory = keyboardInputFactory;
		_inputValidationFactory = inputValidationFactory;
		_integerInputType = integerInputType;
		_doubleInputType = doubleInputType;
		_stringInputType = stringInputType;
		_jsonInputType = jsonInputType;
	}

	public IntegerNumericKeyboard getIntegerKeyboard() {
		// A new object per call keeps state set on one keyboard, such as an initial value, away
		// from other fields.
		return new UrIntegerNumericKeyboard(_keyboardInputFactory, _inputValidationFactory, _integerInputType);
	}
	
	public IntegerNumericKeyboard getPositiveIntegerKeyboard() {
		// Shares the same integer input type as the plain integer keyboard; only the constructed
		// class differs.
		return new UrPositiveIntegerNumericKeyboard(_keyboardInputFactory, _inputValidationFactory, _integerInputType);
	}
	
	public DoubleNumericKeyboard getDoubleKeyboard() {
		return new UrDoubleNumericKeyboard(_keyboardInputFactory, _inputValidationFactory, _doubleInputType);
	}
	
	public DoubleNumericKeyboard getPositiveDoubleKeyboard() {
		return new UrPositiveDoubleNumericKeyboard(_keyboardInputFactory, _inputValidationFactory, _doubleInputType);
	}

	public TextKeyboard getTextKeyboard() {
		return new UrTextKeyboard(_keyboardInputFactory, _stringInputType);
	}
	
	/**
	 * Returns the TextKeyboard type, but the instance installs a JSON validator on its platform
	 * input.
	 */
	public TextKeyboard getJsonKeyboard() {
		return new UrJsonTextKeyboard(_keyboardInputFactory, _jsonInputType);
	}

}
