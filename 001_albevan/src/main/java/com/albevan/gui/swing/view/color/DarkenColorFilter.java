package com.albevan.gui.swing.view.color;

import java.awt.AlphaComposite;
import java.awt.Color;
import java.awt.Graphics2D;
import java.awt.image.BufferedImage;

import javax.swing.ImageIcon;

/**
 * Scales the red, green and blue parts down by the same factor and keeps alpha.
 */
public class DarkenColorFilter implements ColorFilter {

    private static final double FACTOR = 0.7;

    @Override
    public Color filter(Color color) {
        return new Color((int) (color.getRed() * FACTOR), (int) (color.getGreen() * FACTOR),
                (int) (color.getBlue() * FACTOR), color.getAlpha());
    }

    @Override
    public ImageIcon filter(ImageIcon imageIcon) {
        BufferedImage image = new BufferedImage(imageIcon.getIconWidth(), imageIcon.getIconHeight(), BufferedImage.TYPE_INT_ARGB);
        Graphics2D g = image.createGraphics();
        // Src copies the pixels as they are, without blending semi-transparent ones.
        g.setComposite(AlphaComposite.Src);
        g.drawImage(imageIcon.getImage(), 0, 0, null);
        g.dispose();
        for (int y = 0; y < image.getHeight(); y++) {
            for (int x = 0; x < image.getWidth(); x++) {
                image.setRGB(x, y, filter(new Color(image.getRGB(x, y), true)).getRGB());
            }
        }
        return new ImageIcon(image);
    }
}
