/*
 * Checks the keyboards that UrKeyboardFactory hands out through Guice. The KeyboardInputFactory is
 * a Mockito spy, so the test can read the inputs it created and also verify which create method
 * each keyboard called. The text keyboard takes any text and the JSON keyboard refuses malformed
 * JSON. Each numeric keypad starts from the field's parsed text, and the precision keypad reports
 * the rule that refused a value.
 */
package com.albevan.gui.ur.keyboard;

import com.albevan.gui.swing.keyboard.KeyboardFactory;
import com.albevan.gui.swing.keyboard.numeric.DoubleNumericKeyboard;
import com.albevan.gui.swing.keyboard.numeric.Keyboard;
import com.albevan.gui.swing.keyboard.textfield.KeyboardTextField;
import com.google.inject.AbstractModule;
import com.google.inject.Guice;
import com.ur.urcap.api.domain.userinteraction.inputvalidation.InputValidationFactory;
import com.ur.urcap.api.domain.userinteraction.inputvalidation.InputValidator;
import com.ur.urcap.api.domain.userinteraction.keyboard.KeyboardInputFactory;
import com.ur.urcap.api.domain.userinteraction.keyboard.KeyboardNumberInput;
import com.ur.urcap.api.domain.userinteraction.keyboard.KeyboardTextInput;
import org.junit.Test;

import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.mockito.Mockito.spy;
import static org.mockito.Mockito.verify;

public class UrKeyboardFactoryTest {

	/**
	 * spy wraps a real factory, so inputs are still created while each call to it is recorded for
	 * verify.
	 */
	private final KeyboardInputFactory _inputs = spy(new KeyboardInputFactory());
	private final KeyboardFactory _factory = Guice.createInjector(new AbstractModule() {
		@Override
		protected void configure() {
			bind(KeyboardFactory.class).to(UrKeyboardFactory.class);
			bind(KeyboardInputFactory.class).toInstance(_inputs);
			bind(InputValidationFactory.class);
		}
	}).getInstance(KeyboardFactory.class);

	@Test
	public void textKeyboardTakesAnyTextAndJsonKeyboardRefusesMalformedJson() {
		final KeyboardTextField<String> field = new KeyboardTextField<>();
		_factory.getTextKeyboard().show(field);
		// Text with an unbalanced brace is accepted, because the plain text keyboard does no JSON
		// check.
		assertTrue(((KeyboardTextInput) lastInput()).enter("not {json"));
		assertEquals("not {json", field.getText());

		_factory.getJsonKeyboard().show(field);
		final KeyboardTextInput json = (KeyboardTextInput) lastInput();
		assertTrue(json.enter("{\"box\":[1,2.5]}"));
		// An unfinished object, an unquoted key and two values in a row are all expected to fail;
		// the last fails because only one value followed by the end of the document counts as
		// valid.
		for (final String malformed : new String[] {"{\"box\":", "{box:1}", "{} []"}) {
			assertFalse(malformed, json.enter(malformed));
		}
		// The refused entries left the field at the last accepted JSON text.
		assertEquals("{\"box\":[1,2.5]}", field.getText());
	}

	@Test
	public void fourKeypadsOpenTheirOwnInputStartingFromFieldValue() {
		// Each row seeds the field with text, checks that the keypad's initial value prints back
		// as that same text, and then enters a value.
		assertKeypadStartsFrom(_factory.getIntegerKeyboard(), "-4", 7);
		assertKeypadStartsFrom(_factory.getPositiveIntegerKeyboard(), "4", 2);
		assertKeypadStartsFrom(_factory.getDoubleKeyboard(), "-0.5", 1.25);
		// The text is "2.0" because the parsed Double prints with a decimal point, so plain "2"
		// would not round-trip.
		assertKeypadStartsFrom(_factory.getPositiveDoubleKeyboard(), "2.0", 0.75);
		// verify checks one call per create method, showing that each keyboard built its own kind
		// of input.
		verify(_inputs).createIntegerKeypadInput();
		verify(_inputs).createPositiveIntegerKeypadInput();
		verify(_inputs).createDoubleKeypadInput();
		verify(_inputs).createPositiveDoubleKeypadInput();
	}

	@Test
	@SuppressWarnings("unchecked")
	public void precisionKeypadExplainsWhichRuleRefusedTheValue() {
		// Range 0 to 10 with two decimals: 3.255 is in range but has three decimals, while 10.5
		// fails the range.
		final DoubleNumericKeyboard keyboard = _factory.getDoubleKeyboard(0, 10, 2);
		keyboard.show(new KeyboardTextField<Double>());
		final InputValidator<Double> validator = ((KeyboardNumberInput<Double>) lastInput()).getErrorValidator();
		assertTrue(validator.getMessage(3.255).contains("2 digits"));
		// For an out-of-range value the message must equal the plain range validator's own
		// message, which shows the range check is reported first.
		assertEquals(new InputValidationFactory().createDoubleRangeValidator(0, 10).getMessage(10.5), validator.getMessage(10.5));
	}

	@SuppressWarnings("unchecked")
	private <T extends Number> void assertKeypadStartsFrom(final Keyboard<T> keyboard, final String text, final T entered) {
		final KeyboardTextField<T> field = new KeyboardTextField<>();
		field.setText(text);
		keyboard.show(field);
		final KeyboardNumberInput<T> keypad = (KeyboardNumberInput<T>) lastInput();
		assertEquals(text, String.valueOf(keypad.getInitialValue()));
		assertTrue(keypad.enter(entered));
		assertEquals(String.valueOf(entered), field.getText());
	}

	/**
	 * Each check obtains and shows a keyboard just before calling this, so the newest recorded
	 * input is the one under test.
	 */
	private Object lastInput() {
		final List<Object> created = _inputs.getCreatedInputs();
		return created.get(created.size() - 1);
	}
}
