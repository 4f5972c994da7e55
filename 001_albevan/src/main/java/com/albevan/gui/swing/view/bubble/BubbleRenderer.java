/*
 * Paints a BubbleModel into a new transparent ARGB image of diameter by diameter pixels and wraps
 * it in an ImageIcon, so each call gives a fresh icon. The action level chooses between a filled
 * shape and a white shape with a coloured border. The font is then shrunk to fit if needed, and
 * the text is centred. Shrinking writes the smaller font and a cleared resize flag back into the
 * model, so rendering changes the model.
 */
package com.albevan.gui.swing.view.bubble;

import com.albevan.gui.swing.view.button.ActionLevel;

import java.awt.BasicStroke;
import java.awt.Color;
import java.awt.FontMetrics;
import java.awt.Graphics2D;
import java.awt.RenderingHints;
import java.awt.Shape;
import java.awt.geom.Ellipse2D;
import java.awt.geom.Rectangle2D;
import java.awt.image.BufferedImage;

import javax.swing.Icon;
import javax.swing.ImageIcon;

/**
 * Draws a BubbleModel into a diameter x diameter icon. LEVEL_2 is white inside with a border and
 * text in the model colour, like the LEVEL_2 AlbevanButton.
 */
public class BubbleRenderer {

    /**
     * Width in pixels of the LEVEL_2 border. The outline is sized to the diameter minus this
     * width, so the whole stroke stays inside the image.
     */
    private static final int BORDER_WIDTH = 2;
    /**
     * Share of the diameter that auto-sized text may take, in width and in height. For a 40-pixel
     * bubble the text must fit in 32 pixels.
     */
    private static final double TEXT_FILL_RATIO = 0.8;

    public Icon getRenderedBubble(BubbleModel model) {
        int diameter = model.getDiameter();
        BufferedImage image = new BufferedImage(diameter, diameter, BufferedImage.TYPE_INT_ARGB);
        Graphics2D g = image.createGraphics();
        g.setRenderingHint(RenderingHints.KEY_ANTIALIASING, RenderingHints.VALUE_ANTIALIAS_ON);
        g.setRenderingHint(RenderingHints.KEY_TEXT_ANTIALIASING, RenderingHints.VALUE_TEXT_ANTIALIAS_ON);
        g.setRenderingHint(RenderingHints.KEY_STROKE_CONTROL, RenderingHints.VALUE_STROKE_PURE);

        Color textColor = model.getFontColor();
        if (model.getActionLevel() == ActionLevel.LEVEL_2) {
            // The stroke is centred on the outline, so the shape is inset by half its width.
            double inset = BORDER_WIDTH / 2.0;
            // For a 30-pixel bubble the outline spans 1 to 29, and the 2-pixel stroke then covers
            // 0 to 30.
            Shape outline = createShape(model.getBubbleShape(), inset, diameter - BORDER_WIDTH);
            g.setColor(Color.WHITE);
            g.fill(outline);
            g.setColor(model.getColor());
            g.setStroke(new BasicStroke(BORDER_WIDTH));
            g.draw(outline);
            textColor = model.getColor();
        } else {
            g.setColor(model.getColor());
            g.fill(createShape(model.getBubbleShape(), 0, diameter));
        }

        if (model.isFontAutoSize() && model.isNeedAutoResize()) {
            shrinkFontToFit(g, model);
            model.setNeedAutoResize(false);
        }
        g.setFont(model.getFont());
        FontMetrics metrics = g.getFontMetrics();
        String text = model.getText();
        // x halves the width left over beside the text. y centres the line box and then moves down
        // by the ascent, because drawString places the baseline. An empty text gives x = diameter
        // / 2 and draws nothing.
        int x = (diameter - metrics.stringWidth(text)) / 2;
        int y = (diameter - metrics.getHeight()) / 2 + metrics.getAscent();
        g.setColor(textColor);
        g.drawString(text, x, y);
        g.dispose();
        return new ImageIcon(image);
    }

    private Shape createShape(BubbleShape shape, double offset, double size) {
        if (shape == BubbleShape.SQUARE) {
            return new Rectangle2D.Double(offset, offset, size, size);
        }
        return new Ellipse2D.Double(offset, offset, size, size);
    }

    private void shrinkFontToFit(Graphics2D g, BubbleModel model) {
        double room = model.getDiameter() * TEXT_FILL_RATIO;
        FontMetrics metrics = g.getFontMetrics(model.getFont());
        // Drops the size by one point per pass and measures again. It stops once width and height
        // both fit in room, or once the size is 1 or less, so the loop ends even when no size
        // fits.
        while (model.getFont().getSize2D() > 1
                && (metrics.stringWidth(model.getText()) > room || metrics.getHeight() > room)) {
            model.setFont(model.getFont().deriveFont(model.getFont().getSize2D() - 1));
            metrics = g.getFontMetrics(model.getFont());
        }
    }
}
