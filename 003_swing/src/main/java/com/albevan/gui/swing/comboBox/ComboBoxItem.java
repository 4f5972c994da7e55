package com.albevan.gui.swing.comboBox;

/**
 * Simple class representing a combo box entry.
 * <p>
 * It associates a displayed text with a value. The combo box prints the displayed text, while the value is what the
 * entry stands for.
 *
 * @param <T> the type of data associated to the displayed text
 */
public class ComboBoxItem<T> {

    /**
     * Both fields are final, so an item keeps its text and value for as long as it sits in a combo
     * box.
     */
    private final String _displayText;
    private final T _value;

    /**
     * Creates a combo box entry
     * <p>
     * On selection, the item value is returned, but the displayed text is shown.
     *
     * @param displayText the user-friendly text displayed on the combo box
     * @param value       the value related to the displayed text
     */
    public ComboBoxItem(final String displayText, final T value) {
        _displayText = displayText;
        _value = value;
    }

    /**
     * @return the text displayed on the combo
     */
    @Override
    public String toString() {
        // Swing combo boxes render an item with toString by default, so this text is what the user
        // sees while getValue carries the meaning.
        return _displayText;
    }

    /**
     * The actual value represented by this combo entry.
     *
     * @return The associated value of this combo item.
     */
    public T getValue() {
        return _value;
    }
}
