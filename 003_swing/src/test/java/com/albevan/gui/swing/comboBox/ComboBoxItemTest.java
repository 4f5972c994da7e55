/*
 * Checks that a combo box of ComboBoxItem entries shows each item's display text while the
 * selected item gives back its stored value: "Slow" is shown and 1 returned.
 */
package com.albevan.gui.swing.comboBox;

import org.junit.Test;

import javax.swing.JComboBox;
import javax.swing.JLabel;
import javax.swing.JList;

import static org.junit.Assert.assertEquals;

public class ComboBoxItemTest {

    @Test
    public void comboShowsDisplayTextAndSelectionGivesValue() {
        final JComboBox<ComboBoxItem<Integer>> combo = new JComboBox<>();
        combo.addItem(new ComboBoxItem<>("Fast", 3));
        combo.addItem(new ComboBoxItem<>("Slow", 1));
        combo.setSelectedIndex(1);

        // The cast holds because the combo's default renderer is a JLabel; it is asked directly
        // for item 1 as selected, so no window is needed.
        final JLabel shown = (JLabel) combo.getRenderer().getListCellRendererComponent(
                new JList<ComboBoxItem<Integer>>(), combo.getItemAt(1), 1, true, false);
        assertEquals("Slow", shown.getText());
        assertEquals(Integer.valueOf(1), ((ComboBoxItem<?>) combo.getSelectedItem()).getValue());
    }
}
