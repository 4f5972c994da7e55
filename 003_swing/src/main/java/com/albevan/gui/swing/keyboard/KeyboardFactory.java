package com.albevan.gui.swing.keyboard;

import com.albevan.gui.swing.keyboard.numeric.DoubleNumericKeyboard;
import com.albevan.gui.swing.keyboard.numeric.IntegerNumericKeyboard;
import com.albevan.gui.swing.keyboard.numeric.TextKeyboard;

/**
 * Abstract factory of keyboards.
 */
public abstract class KeyboardFactory {

    /**
     * Creates a numeric keyboard to input integer values.
     *
     * @return Keyboard to input integer values.
     */
    public abstract IntegerNumericKeyboard getIntegerKeyboard();

    /**
     * Creates a numeric keyboard to input integer values (without showing the negative symbol).
     *
     * @return Keyboard to input integer values (without showing the negative symbol).
     */
    public abstract IntegerNumericKeyboard getPositiveIntegerKeyboard();

    /**
     * Creates a numeric keyboard to input double values.
     *
     * @return Keyboard to input double values.
     */
    public abstract DoubleNumericKeyboard getDoubleKeyboard();

    /**
     * Creates a numeric keyboard to input double values (without showing the negative symbol).
     *
     * @return Keyboard to input double values (without showing the negative symbol).
     */
    public abstract DoubleNumericKeyboard getPositiveDoubleKeyboard();

    /**
     * Creates a keyboard to input text.
     *
     * @return Keyboard to input text.
     */
    public abstract TextKeyboard getTextKeyboard();

    /**
     * Creates a keyboard to input JSON text.
     *
     * @return Keyboard to input JSON text.
     */
    public abstract TextKeyboard getJsonKeyboard();

    /**
     * Creates a numeric keyboard to input integer values given a range.
     *
     * @param minimum The minimum accepted value.
     * @param maximum The maximum accepted value.
     * @return Keyboard to input integer values.
     */
    public IntegerNumericKeyboard getIntegerKeyboard(int minimum, int maximum) {
        // The subclass decides which keyboard is used; this overload only adds the range to what
        // it returns. The bounds go to setRange unchanged, with no check here that minimum is
        // below maximum.
        IntegerNumericKeyboard keyboard = getIntegerKeyboard();
        keyboard.setRange(minimum, maximum);
        return keyboard;
    }

    /**
     * Creates a numeric keyboard to input positive integer values given a range (without showing the negative symbol).
     *
     * @param minimum The minimum accepted value.
     * @param maximum The maximum accepted value.
     * @return Keyboard to input positive integer values.
     */
    public IntegerNumericKeyboard getPositiveIntegerKeyboard(int minimum, int maximum) {
        // The positive variant only hides the negative symbol. The minimum is passed unchanged and
        // not checked against zero here, so a negative minimum reaches setRange as given.
        IntegerNumericKeyboard keyboard = getPositiveIntegerKeyboard();
        keyboard.setRange(minimum, maximum);
        return keyboard;
    }

    /**
     * Creates a numeric keyboard to input double values given a range.
     *
     * @param minimum The minimum accepted value.
     * @param maximum The maximum accepted value.
     * @return Keyboard to input double values.
     */
    public DoubleNumericKeyboard getDoubleKeyboard(double minimum, double maximum) {
        // Same pattern as the integer overloads: get the keyboard from the subclass, then apply
        // the range before returning it.
        DoubleNumericKeyboard keyboard = getDoubleKeyboard();
        keyboard.setRange(minimum, maximum);
        return keyboard;
    }

    /**
     * Creates a numeric keyboard to input positive double values given a range (without showing the negative symbol).
     *
     * @param minimum The minimum accepted value.
     * @param maximum The maximum accepted value.
     * @return Keyboard to input positive double values.
     */
    public DoubleNumericKeyboard getPositiveDoubleKeyboard(double minimum, double maximum) {
        DoubleNumericKeyboard keyboard = getPositiveDoubleKeyboard();
        keyboard.setRange(minimum, maximum);
        return keyboard;
    }

    /**
     * Creates a numeric keyboard to input positive double values given a range and a specified precision (without
     * showing the negative symbol).
     *
     * @param minimum The minimum accepted value.
     * @param maximum The maximum accepted value.
     * @param precision The maximum number of digits from the floating point position.
     * @return Keyboard to input positive double values.
     */
    public DoubleNumericKeyboard getPositiveDoubleKeyboard(double minimum, double maximum, int precision) {
        // The three-argument setRange also passes the precision. For example, precision 2 with
        // range 0 to 10 caps entries at two digits after the decimal point, as in 3.25.
        DoubleNumericKeyboard keyboard = getPositiveDoubleKeyboard();
        keyboard.setRange(minimum, maximum, precision);
        return keyboard;
    }

    /**
     * Creates a numeric keyboard to input double values given a range and a specified precision.
     *
     * @param minimum The minimum accepted value.
     * @param maximum The maximum accepted value.
     * @param precision The maximum number of digits from the floating point position.
     * @return Keyboard to input double values.
     */
    public DoubleNumericKeyboard getDoubleKeyboard(double minimum, double maximum, int precision) {
        // Precision is applied together with the range in a single setRange call, not as a
        // separate step.
        DoubleNumericKeyboard keyboard = getDoubleKeyboard();
        keyboard.setRange(minimum, maximum, precision);
        return keyboard;
    }
}
