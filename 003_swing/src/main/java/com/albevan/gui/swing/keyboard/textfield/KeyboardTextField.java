package com.albevan.gui.swing.keyboard.textfield;

import com.albevan.gui.swing.keyboard.numeric.Keyboard;

import javax.swing.JTextField;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;

/**
 * Text field whose value is entered on a virtual keyboard.
 *
 * @param <T> the type of value the field holds
 */
public class KeyboardTextField<T> extends JTextField {

    private String _sourceName;

    /**
     * Makes a press on this field show the keyboard for it.
     *
     * @param keyboard The keyboard to show.
     */
    public void attachKeyboard(final Keyboard<T> keyboard) {
        addMouseListener(new MouseAdapter() {
            @Override
            public void mousePressed(final MouseEvent e) {
                keyboard.show(KeyboardTextField.this);
            }
        });
    }

    /**
     * @param sourceName The name of the source of this field's value.
     */
    public void setSourceName(final String sourceName) {
        _sourceName = sourceName;
    }
}
