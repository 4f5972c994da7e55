/*
 * Checks how AlbevanButton colours itself by painting it into an image and sampling pixels. The
 * filled level shows the button colour throughout, and the outlined level a coloured edge around a
 * white centre. Disabling greys both levels. Selecting or pressing gives the colour produced by
 * DarkenColorFilter.
 */
package com.albevan.gui.swing.view.button;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;

import com.albevan.gui.swing.view.color.DarkenColorFilter;
import com.albevan.gui.swing.view.style.AlbevanStyle;

import java.awt.Color;
import java.awt.Graphics2D;
import java.awt.image.BufferedImage;

import javax.swing.ImageIcon;
import javax.swing.JComponent;

import org.junit.Test;

public class AlbevanButtonTest {

    private static final Color BLUE = AlbevanStyle.ALBEVAN_BLUE;
    private static final Color GREY = AlbevanStyle.BUTTON_DISABLED_COLOR;

    /**
     * Sets the size first, since the button paints within its current width and height.
     */
    static BufferedImage paint(JComponent component, int width, int height) {
        component.setSize(width, height);
        BufferedImage image = new BufferedImage(width, height, BufferedImage.TYPE_INT_ARGB);
        Graphics2D g = image.createGraphics();
        component.paint(g);
        g.dispose();
        return image;
    }

    private static void assertPixels(AlbevanButton button, Color edge, Color centre) {
        // In a 40 by 20 image, (0, 10) lies on the left edge halfway down and (20, 10) at the
        // centre.
        BufferedImage image = paint(button, 40, 20);
        // new Color(int) drops alpha, so only red, green and blue are compared.
        assertEquals(edge, new Color(image.getRGB(0, 10)));
        assertEquals(centre, new Color(image.getRGB(20, 10)));
    }

    private static void assertDarkened(Color original, Color actual) {
        // The first check proves the colour changed at all; the second proves it matches what
        // DarkenColorFilter gives.
        assertNotEquals(original, actual);
        assertEquals(new DarkenColorFilter().filter(original), actual);
    }

    @Test
    public void levelOneIsFilledAndLevelTwoOutlinedInButtonColour() {
        AlbevanButton button = new AlbevanButton();
        assertPixels(button, BLUE, BLUE);
        button.setActionLevel(ActionLevel.LEVEL_2);
        assertPixels(button, BLUE, Color.WHITE);
        assertEquals(BLUE, button.getForeground());
        button.setActionLevel(ActionLevel.LEVEL_1);
        assertPixels(button, BLUE, BLUE);
        assertEquals(Color.WHITE, button.getForeground());
    }

    @Test
    public void disabledAndNewColoursShowAtNextEnabledChangeInBothLevels() {
        AlbevanButton button = new AlbevanButton();
        button.setEnabled(false);
        assertPixels(button, GREY, GREY);
        // The new colour is set while the button is disabled and is expected to show only once
        // setEnabled(true) runs.
        button.setColor(Color.RED);
        button.setEnabled(true);
        assertPixels(button, Color.RED, Color.RED);
        button.setActionLevel(ActionLevel.LEVEL_2);
        button.setEnabled(false);
        assertPixels(button, GREY, GREY);
        button.setEnabled(true);
        assertPixels(button, Color.RED, Color.WHITE);
    }

    @Test
    public void selectedButtonTakesDarkenedColourAtLevelChange() {
        AlbevanButton button = new AlbevanButton();
        // Selection is set before the level change, because the darkened background is expected to
        // be applied at that change.
        button.setSelected(true);
        button.setActionLevel(ActionLevel.LEVEL_1);
        assertDarkened(BLUE, button.getBackground());
        button.setActionLevel(ActionLevel.LEVEL_2);
        assertDarkened(Color.WHITE, button.getBackground());
    }

    @Test
    public void pressedIconIsDarkened() {
        BufferedImage red = new BufferedImage(8, 8, BufferedImage.TYPE_INT_ARGB);
        Graphics2D g = red.createGraphics();
        g.setColor(Color.RED);
        g.fillRect(0, 0, 8, 8);
        g.dispose();
        AlbevanButton button = new AlbevanButton(new ImageIcon(red));
        // Both flags are set because Swing's basic button painting uses the pressed icon only when
        // the model is pressed and armed.
        button.getModel().setArmed(true);
        button.getModel().setPressed(true);
        assertDarkened(Color.RED, new Color(paint(button, 8, 8).getRGB(4, 4)));
        assertEquals(button.getPressedIcon(), button.getSelectedIcon());
    }
}
