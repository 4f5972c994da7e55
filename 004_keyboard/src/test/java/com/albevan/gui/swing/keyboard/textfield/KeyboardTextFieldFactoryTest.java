/*
 * Drives fields made by KeyboardTextFieldFactory the way a user would: a mouse press opens the
 * attached keyboard, and the newest input recorded by the KeyboardInputFactory receives a value.
 * Each check expects accepted values to reach the field text and refused ones to leave it
 * unchanged. The checks cover range, sign, decimal precision, plain text and JSON fields.
 */
package com.albevan.gui.swing.keyboard.textfield;

import com.albevan.gui.swing.keyboard.KeyboardFactory;
import com.albevan.gui.ur.keyboard.UrKeyboardFactory;
import com.google.inject.AbstractModule;
import com.google.inject.Guice;
import com.ur.urcap.api.domain.userinteraction.inputvalidation.InputValidationFactory;
import com.ur.urcap.api.domain.userinteraction.keyboard.KeyboardInputFactory;
import com.ur.urcap.api.domain.userinteraction.keyboard.KeyboardNumberInput;
import com.ur.urcap.api.domain.userinteraction.keyboard.KeyboardTextInput;
import org.junit.Test;

import java.awt.event.MouseEvent;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

public class KeyboardTextFieldFactoryTest {

	/**
	 * This same instance is bound into the injector, so the test can read back every input that
	 * the fields create.
	 */
	private final KeyboardInputFactory _inputs = new KeyboardInputFactory();
	private final KeyboardTextFieldFactory _fields = Guice.createInjector(new AbstractModule() {
		@Override
		protected void configure() {
			bind(KeyboardFactory.class).to(UrKeyboardFactory.class);
			bind(KeyboardInputFactory.class).toInstance(_inputs);
			// Binding the class alone lets Guice construct InputValidationFactory itself.
			bind(InputValidationFactory.class);
		}
	}).getInstance(KeyboardTextFieldFactory.class);

	@Test
	public void pressedIntegerFieldTakesEnteredValueAndRefusesOutOfRange() {
		final KeyboardTextField<Integer> field = _fields.createIntegerTextField(-5, 10, "Layers");

		press(field);
		assertTrue(enter(-3));
		assertEquals("-3", field.getText());
		// 11 lies above the maximum of 10, so it is refused and the field keeps "-3".
		assertFalse(enter(11));
		assertEquals("-3", field.getText());
	}

	@Test
	public void eachFieldKindTakesOnlyValuesInItsRangeAndPrecision() {
		// A positive integer field from 1 to 3 takes 3, and 0 and 4 fall outside the range.
		assertTakesOnly(_fields.createPositiveIntegerTextField(1, 3), 3, 0, 4);
		assertTakesOnly(_fields.createDoubleTextField(-1.5, 1.5), -1.5, 1.6);
		assertTakesOnly(_fields.createPositiveDoubleTextField(0, 2, "Speed"), 0.5, 2.5);
		// Range 0 to 10 with precision 2: 3.255 has three decimals and 10.5 is out of range, so
		// only 3.25 is taken.
		assertTakesOnly(_fields.createDoubleTextField(0, 10, 2), 3.25, 3.255, 10.5);
		assertTakesOnly(_fields.createPositiveDoubleTextField(0, 10, 1), 9.5, 9.55, 10.1);
		assertTakesOnly(_fields.createTextKeyboardTextField(), "pallet A");
		// The truncated object is not complete JSON and must be refused.
		assertTakesOnly(_fields.createJsonKeyboardTextField(), "{\"a\":[1]}", "{\"a\":");
	}

	private void assertTakesOnly(final KeyboardTextField<?> field, final Object accepted, final Object... refused) {
		press(field);
		assertTrue(enter(accepted));
		for (final Object value : refused) {
			assertFalse(String.valueOf(value), enter(value));
		}
		// Checked after the refusals, which shows that none of them overwrote the accepted text.
		assertEquals(String.valueOf(accepted), field.getText());
	}

	private void press(final KeyboardTextField<?> field) {
		// A synthetic one-click press reaches the field's mouse listeners, which is how an
		// attached keyboard opens.
		field.dispatchEvent(new MouseEvent(field, MouseEvent.MOUSE_PRESSED, 0, 0, 1, 1, 1, false));
	}

	@SuppressWarnings({"unchecked", "rawtypes"})
	private boolean enter(final Object value) {
		final List<Object> created = _inputs.getCreatedInputs();
		// The newest input belongs to the field pressed last; text inputs take strings and keypads
		// take numbers.
		final Object input = created.get(created.size() - 1);
		return input instanceof KeyboardTextInput
				? ((KeyboardTextInput) input).enter((String) value)
				: ((KeyboardNumberInput) input).enter((Number) value);
	}
}
