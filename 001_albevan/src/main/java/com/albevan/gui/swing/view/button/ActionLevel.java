package com.albevan.gui.swing.view.button;

/**
 * LEVEL_1 is the filled look, LEVEL_2 the outlined look (white inside, border in the colour).
 */
public enum ActionLevel {
    LEVEL_1,
    LEVEL_2
}
