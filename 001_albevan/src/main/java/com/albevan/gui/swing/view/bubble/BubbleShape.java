package com.albevan.gui.swing.view.bubble;

/**
 * The outline BubbleRenderer draws.
 */
public enum BubbleShape {
    CIRCLE,
    SQUARE
}
