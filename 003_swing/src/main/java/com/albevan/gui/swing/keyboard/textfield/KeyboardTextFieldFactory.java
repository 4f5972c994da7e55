package com.albevan.gui.swing.keyboard.textfield;

import com.google.inject.Inject;
import com.albevan.gui.swing.keyboard.KeyboardFactory;
import com.albevan.gui.swing.keyboard.numeric.DoubleNumericKeyboard;
import com.albevan.gui.swing.keyboard.numeric.IntegerNumericKeyboard;
import com.albevan.gui.swing.keyboard.numeric.Keyboard;
import com.albevan.gui.swing.keyboard.numeric.TextKeyboard;

/**
 * Factory class to create textfields with attached keyboards associated with the keyboard factory
 */
public class KeyboardTextFieldFactory {

    /**
     * Used when a caller gives no source name, and always for text fields, so those fields get an
     * empty string, never null.
     */
    private static final String EMPTY_STRING = "";

    /**
     * Every field built here takes its keyboard from this one injected factory, so changing the
     * binding changes the keyboards of all of them.
     */
    private final KeyboardFactory _keyboardFactory;

    /**
     * Creates a keyboard textfield factory that uses the keyboard factory to create and assign keyboards to the generated textfields.
     *
     * @param keyboardFactory The source of keyboards.
     */
    @Inject
    public KeyboardTextFieldFactory(final KeyboardFactory keyboardFactory) {
        _keyboardFactory = keyboardFactory;
    }

    /**
     * Creates a textfield that supports displays an integer value and supports keyboard input.
     *
     * @param minimum    The minimum value supported by this keyboard input.
     * @param maximum    The maximum value supported by this keyboard input.
     * @param sourceName The name shown on the keyboard that initiated the touch input.
     * @return The created keyboard textfield.
     */
    public KeyboardTextField<Integer> createIntegerTextField(final int minimum, final int maximum, final String sourceName) {
        // The keyboard already holds its range when it is attached, so the field starts with its
        // bounds in place.
        final IntegerNumericKeyboard keyboard = _keyboardFactory.getIntegerKeyboard(minimum, maximum);
        return createNumericKeyboardTextField(keyboard, sourceName);
    }

    /**
     * Creates a textfield that supports displays an integer value and supports keyboard input.
     *
     * @param minimum The minimum value supported by this keyboard input.
     * @param maximum The maximum value supported by this keyboard input.
     * @return The created keyboard textfield.
     */
    public KeyboardTextField<Integer> createIntegerTextField(final int minimum, final int maximum) {
        // Without a source name the field gets the empty string rather than null.
        return createIntegerTextField(minimum, maximum, EMPTY_STRING);
    }

    /**
     * Creates a textfield that supports displays a positive integer value and supports keyboard input.
     *
     * @param minimum    The minimum value supported by this keyboard input.
     * @param maximum    The maximum value supported by this keyboard input.
     * @param sourceName The name shown on the keyboard that initiated the touch input.
     * @return The created keyboard textfield.
     */
    public KeyboardTextField<Integer> createPositiveIntegerTextField(final int minimum, final int maximum, final String sourceName) {
        final IntegerNumericKeyboard keyboard = _keyboardFactory.getPositiveIntegerKeyboard(minimum, maximum);
        return createNumericKeyboardTextField(keyboard, sourceName);
    }

    /**
     * Creates a textfield that supports displays a positive integer value and supports keyboard input.
     *
     * @param minimum The minimum value supported by this keyboard input.
     * @param maximum The maximum value supported by this keyboard input.
     * @return The created keyboard textfield.
     */
    public KeyboardTextField<Integer> createPositiveIntegerTextField(final int minimum, final int maximum) {
        return createPositiveIntegerTextField(minimum, maximum, EMPTY_STRING);
    }

    /**
     * Creates a textfield that supports displays a double value and supports keyboard input.
     *
     * @param minimum    The minimum value supported by this keyboard input.
     * @param maximum    The maximum value supported by this keyboard input.
     * @param sourceName The name shown on the keyboard that initiated the touch input.
     * @return The created keyboard textfield.
     */
    public KeyboardTextField<Double> createDoubleTextField(final double minimum, final double maximum, final String sourceName) {
        final DoubleNumericKeyboard keyboard = _keyboardFactory.getDoubleKeyboard(minimum, maximum);
        return createNumericKeyboardTextField(keyboard, sourceName);
    }

    /**
     * Creates a textfield that supports displays a double value and supports keyboard input.
     *
     * @param minimum The minimum value supported by this keyboard input.
     * @param maximum The maximum value supported by this keyboard input.
     * @return The created keyboard textfield.
     */
    public KeyboardTextField<Double> createDoubleTextField(final double minimum, final double maximum) {
        return createDoubleTextField(minimum, maximum, EMPTY_STRING);
    }

    /**
     * Creates a textfield that supports displays a double value and supports keyboard input.
     *
     * @param minimum    The minimum value supported by this keyboard input.
     * @param maximum    The maximum value supported by this keyboard input.
     * @param precision  The precision to be accepted after the floating point.
     * @param sourceName The name shown on the keyboard that initiated the touch input.
     * @return The created keyboard textfield.
     */
    public KeyboardTextField<Double> createDoubleTextField(final double minimum, final double maximum, final int precision, final String sourceName) {
        final DoubleNumericKeyboard keyboard = _keyboardFactory.getDoubleKeyboard(minimum, maximum, precision);
        return createNumericKeyboardTextField(keyboard, sourceName);
    }

    /**
     * Creates a textfield that supports displays a double value and supports keyboard input.
     *
     * @param minimum   The minimum value supported by this keyboard input.
     * @param maximum   The maximum value supported by this keyboard input.
     * @param precision The precision to be accepted after the floating point.
     * @return The created keyboard textfield.
     */
    public KeyboardTextField<Double> createDoubleTextField(final double minimum, final double maximum, final int precision) {
        return createDoubleTextField(minimum, maximum, precision, EMPTY_STRING);
    }

    /**
     * Creates a textfield that supports displays a positive double value and supports keyboard input.
     *
     * @param minimum    The minimum value supported by this keyboard input.
     * @param maximum    The maximum value supported by this keyboard input.
     * @param sourceName The name shown on the keyboard that initiated the touch input.
     * @return The created keyboard textfield.
     */
    public KeyboardTextField<Double> createPositiveDoubleTextField(final double minimum, final double maximum, final String sourceName) {
        final DoubleNumericKeyboard keyboard = _keyboardFactory.getPositiveDoubleKeyboard(minimum, maximum);
        return createNumericKeyboardTextField(keyboard, sourceName);
    }

    /**
     * Creates a textfield that supports displays a positive double value and supports keyboard input.
     *
     * @param minimum The minimum value supported by this keyboard input.
     * @param maximum The maximum value supported by this keyboard input.
     * @return The created keyboard textfield.
     */
    public KeyboardTextField<Double> createPositiveDoubleTextField(final double minimum, final double maximum) {
        return createPositiveDoubleTextField(minimum, maximum, EMPTY_STRING);
    }

    /**
     * Creates a textfield that supports displays a positive double value and supports keyboard input.
     *
     * @param minimum   The minimum value supported by this keyboard input.
     * @param maximum   The maximum value supported by this keyboard input.
     * @param precision The precision to be accepted after the floating point.
     * @return The created keyboard textfield.
     */
    public KeyboardTextField<Double> createPositiveDoubleTextField(final double minimum, final double maximum, final int precision) {
        // This overload has no sourceName variant, so the field always gets the empty source name.
        final DoubleNumericKeyboard keyboard = _keyboardFactory.getPositiveDoubleKeyboard(minimum, maximum, precision);
        return createNumericKeyboardTextField(keyboard, EMPTY_STRING);
    }

    /**
     * Creates a textfield that supports displays strings and supports keyboard input.
     *
     * @return The created keyboard textfield.
     */
    public KeyboardTextField<String> createTextKeyboardTextField() {
        // Text keyboards take no range; the JSON variant differs only in which keyboard the
        // factory returns.
        final TextKeyboard keyboard = _keyboardFactory.getTextKeyboard();
        return getStringKeyboardTextField(keyboard);
    }

    /**
     * Creates a textfield that supports displays JSON strings and supports keyboard input.
     *
     * @return The created keyboard textfield.
     */
    public KeyboardTextField<String> createJsonKeyboardTextField() {
        final TextKeyboard keyboard = _keyboardFactory.getJsonKeyboard();
        return getStringKeyboardTextField(keyboard);
    }

    /**
     * String fields always get the empty source name; no overload here lets a caller set one.
     */
    private KeyboardTextField<String> getStringKeyboardTextField(final TextKeyboard keyboard) {
        final KeyboardTextField<String> textField = new KeyboardTextField<>();
        textField.attachKeyboard(keyboard);
        textField.setSourceName(EMPTY_STRING);
        return textField;
    }

    /**
     * The Number bound keeps text keyboards out; they go through getStringKeyboardTextField
     * instead. Each call builds a new field, although the keyboard may be shared if the factory
     * returns the same one.
     */
    private <T extends Number> KeyboardTextField<T> createNumericKeyboardTextField(final Keyboard<T> keyboard, final String sourceName) {
        final KeyboardTextField<T> textField = new KeyboardTextField<>();
        textField.attachKeyboard(keyboard);
        textField.setSourceName(sourceName);
        return textField;
    }

}
