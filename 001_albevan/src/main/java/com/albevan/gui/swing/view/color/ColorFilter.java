package com.albevan.gui.swing.view.color;

import java.awt.Color;

import javax.swing.ImageIcon;

/**
 * Turns a colour, or every pixel of an icon, into another colour.
 */
public interface ColorFilter {
    Color filter(Color color);

    ImageIcon filter(ImageIcon imageIcon);
}
