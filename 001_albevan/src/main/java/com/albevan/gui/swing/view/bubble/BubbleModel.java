/*
 * Holds the state that BubbleRenderer reads to draw one bubble: fill and text colours, diameter,
 * font, shape, text, the auto-size switch and the action level. The renderer also writes back into
 * it. When auto-size is on and the resize flag is set, it stores a shrunken font here and clears
 * the flag, so later renders reuse that font without measuring again.
 */
package com.albevan.gui.swing.view.bubble;

import com.albevan.gui.swing.view.button.ActionLevel;

import java.awt.Color;
import java.awt.Font;

/**
 * What a bubble shows. The resize flag starts set, so the first render applies the font
 * auto-size when it is on.
 */
public class BubbleModel {

    private Color _color;
    private Color _fontColor;
    private int _diameter;
    private Font _font;
    private BubbleShape _bubbleShape;
    private String _text;
    private boolean _fontAutoSize;
    /**
     * The renderer clears this after shrinking the font. Until a caller sets it to true again, a
     * new text, font or diameter keeps the last shrunken size.
     */
    private boolean _needAutoResize = true;
    /**
     * Defaults to the filled look, because the constructor takes no level.
     */
    private ActionLevel _actionLevel = ActionLevel.LEVEL_1;

    public BubbleModel(Color color, Color fontColor, int diameter, Font font, BubbleShape shape, String text, boolean fontAutoResize) {
        _color = color;
        _fontColor = fontColor;
        _diameter = diameter;
        _font = font;
        _bubbleShape = shape;
        _text = text;
        _fontAutoSize = fontAutoResize;
    }

    public Color getColor() {
        return _color;
    }

    public void setColor(Color color) {
        _color = color;
    }

    public Color getFontColor() {
        return _fontColor;
    }

    public void setFontColor(Color fontColor) {
        _fontColor = fontColor;
    }

    public int getDiameter() {
        return _diameter;
    }

    public void setDiameter(int diameter) {
        _diameter = diameter;
    }

    public Font getFont() {
        return _font;
    }

    public void setFont(Font font) {
        _font = font;
    }

    public BubbleShape getBubbleShape() {
        return _bubbleShape;
    }

    public void setBubbleShape(BubbleShape bubbleShape) {
        _bubbleShape = bubbleShape;
    }

    public String getText() {
        return _text;
    }

    public void setText(String text) {
        _text = text;
    }

    public boolean isFontAutoSize() {
        return _fontAutoSize;
    }

    public void setFontAutoSize(boolean fontAutoSize) {
        _fontAutoSize = fontAutoSize;
    }

    public boolean isNeedAutoResize() {
        return _needAutoResize;
    }

    public void setNeedAutoResize(boolean needAutoResize) {
        _needAutoResize = needAutoResize;
    }

    public ActionLevel getActionLevel() {
        return _actionLevel;
    }

    public void setActionLevel(ActionLevel actionLevel) {
        _actionLevel = actionLevel;
    }
}
