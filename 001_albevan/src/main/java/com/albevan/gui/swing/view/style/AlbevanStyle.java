package com.albevan.gui.swing.view.style;

import java.awt.Color;
import java.awt.Font;

/**
 * Colours and fonts shared by the Albevan Swing views.
 */
public final class AlbevanStyle {

    public static final Color ALBEVAN_BLUE = new Color(0, 94, 184);
    public static final Color BUTTON_DISABLED_COLOR = new Color(190, 190, 190);
    public static final Font BUTTON_FONT = new Font(Font.SANS_SERIF, Font.BOLD, 16);

    private AlbevanStyle() {
    }
}
