package com.albevan.gui.swing.view.label;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import com.albevan.gui.swing.view.bubble.BubbleShape;
import com.albevan.gui.swing.view.button.ActionLevel;

import java.awt.Color;
import java.awt.Font;
import java.awt.Graphics2D;
import java.awt.image.BufferedImage;

import javax.swing.Icon;
import javax.swing.ImageIcon;

import org.junit.Test;

public class BubbleButtonTest {

    private static BufferedImage paint(BubbleButton button) {
        Icon icon = button.getIcon();
        BufferedImage image = new BufferedImage(icon.getIconWidth(), icon.getIconHeight(), BufferedImage.TYPE_INT_ARGB);
        Graphics2D g = image.createGraphics();
        icon.paintIcon(button, g, 0, 0);
        g.dispose();
        return image;
    }

    /**
     * Counts exact ARGB matches in columns fromX up to toX, with toX excluded. Anti-aliased edge
     * pixels blend colours and so are not counted.
     */
    private static int count(BufferedImage image, Color color, int fromX, int toX) {
        int found = 0;
        for (int y = 0; y < image.getHeight(); y++) {
            for (int x = fromX; x < toX; x++) {
                found += image.getRGB(x, y) == color.getRGB() ? 1 : 0;
            }
        }
        return found;
    }

    /**
     * Tests BubbleButton by painting only its icon into an image of the icon's size and counting
     * or sampling pixels. The cases cover fill colour, shape, size and text; the outlined LEVEL_2
     * look; shrinking an oversized font once auto-size is on; and that the icon cannot be replaced
     * from outside.
     */
    @Test
    public void drawsTextIntoBubbleOfColourShapeAndDiameter() {
        BubbleButton button = new BubbleButton(Color.RED, Color.WHITE, "8", 30);
        BufferedImage image = paint(button);
        assertEquals(30, image.getWidth());
        // The transparent corner reads 0, so the circle leaves (0, 0) unpainted, while the square
        // later fills it.
        assertEquals(0, image.getRGB(0, 0));
        // (15, 2) lies just inside the top of a 30-pixel circle, clear of the text.
        assertEquals(Color.RED.getRGB(), image.getRGB(15, 2));
        assertTrue(count(image, Color.WHITE, 0, 30) > 10);
        button.setColor(Color.GREEN);
        assertEquals(Color.GREEN.getRGB(), paint(button).getRGB(15, 2));
        button.setBubbleShape(BubbleShape.SQUARE);
        assertEquals(Color.GREEN.getRGB(), paint(button).getRGB(0, 0));
        button.setDiameter(40);
        assertEquals(40, paint(button).getWidth());
        button.setText("");
        assertEquals(0, count(paint(button), Color.WHITE, 0, 40));
    }

    @Test
    public void levelTwoIsWhiteInsideWithBorderAndTextInBubbleColour() {
        BubbleButton button = new BubbleButton(Color.RED, Color.BLACK, "8", 30, BubbleShape.SQUARE);
        button.setActionLevel(ActionLevel.LEVEL_2);
        BufferedImage image = paint(button);
        // The 2-pixel border covers x 0 to 1, so (0, 15) is red and (4, 15) is white inside.
        // Columns 3 to 26 hold the red text, and no pixel takes the black font colour.
        assertEquals(Color.RED.getRGB(), image.getRGB(0, 15));
        assertEquals(Color.WHITE.getRGB(), image.getRGB(4, 15));
        assertEquals(0, count(image, Color.BLACK, 0, 30));
        assertTrue(count(image, Color.RED, 3, 27) > 10);
    }

    @Test
    public void fontAutoSizeShrinksTextIntoBubble() {
        BubbleButton button = new BubbleButton(Color.BLACK, Color.WHITE, "WWWW", 40, new Font(Font.SANS_SERIF, Font.BOLD, 30), false, BubbleShape.SQUARE);
        // At 30-point bold, four W's are wider than the 40-pixel square, so some white text
        // reaches columns 0 to 2.
        assertTrue(count(paint(button), Color.WHITE, 0, 3) > 0);
        // The resize flag is still set because the first paint ran with auto-size off, so the next
        // paint shrinks the font.
        button.setFontAutoSize(true);
        BufferedImage image = paint(button);
        // Fitted text must fit in 32 pixels (0.8 of 40) and is centred, which leaves at least 4
        // pixels on each side, so columns 0 to 2 hold none.
        assertEquals(0, count(image, Color.WHITE, 0, 3));
        assertTrue(count(image, Color.WHITE, 3, 37) > 10);
    }

    @Test
    public void iconCannotBeSetDirectlyButNullIsIgnored() {
        BubbleButton button = new BubbleButton("1");
        Icon icon = button.getIcon();
        // Null leaves the current icon in place. Any other icon throws and also leaves it
        // unchanged.
        button.setIcon(null);
        assertSame(icon, button.getIcon());
        try {
            button.setIcon(new ImageIcon());
            fail();
        } catch (RuntimeException expected) {
            assertSame(icon, button.getIcon());
        }
    }
}
