package com.albevan.gui.swing.view.label;

import com.albevan.gui.swing.view.bubble.BubbleModel;
import com.albevan.gui.swing.view.bubble.BubbleRenderer;
import com.albevan.gui.swing.view.bubble.BubbleShape;
import com.albevan.gui.swing.view.button.ActionLevel;
import com.albevan.gui.swing.view.style.AlbevanStyle;

import java.awt.Color;
import java.awt.Font;

import javax.swing.Icon;
import javax.swing.JButton;
import javax.swing.SwingConstants;

/**
 * The whole appearance is an icon rendered from the BubbleModel. Every setter updates the model
 * and then renders again, and icons cannot be set directly.
 */
public class BubbleButton extends JButton {
    private static final Color DEFAULT_COLOR = Color.BLACK;
    private static final Color FONT_DEFAULT_COLOR = Color.WHITE;
    private static final String DEFAULT_TEXT = "";
    private static final int DEFAULT_DIAMETER = 30;
    private static final Font DEFAULT_FONT = AlbevanStyle.BUTTON_FONT;
    private static final boolean DEFAULT_FONT_AUTO_RESIZE = false;
    private static final BubbleShape DEFAULT_BUBBLE_SHAPE = BubbleShape.CIRCLE;

    private final BubbleModel _bubbleModel;
    private final BubbleRenderer _bubbleRenderer = new BubbleRenderer();


    public BubbleButton() {
        this(DEFAULT_TEXT);
    }

    public BubbleButton(String text) {
        this(DEFAULT_COLOR, FONT_DEFAULT_COLOR, text);
    }

    public BubbleButton(Color color, Color fontColor, String text) {
        this(color, fontColor, text, DEFAULT_DIAMETER);
    }

    public BubbleButton(Color color, Color fontColor, String text, int diameter) {
        this(color, fontColor, text, diameter, DEFAULT_FONT);
    }

    public BubbleButton(Color color, Color fontColor, String text, int diameter, Font font) {
        this(color, fontColor, text, diameter, font, DEFAULT_FONT_AUTO_RESIZE, DEFAULT_BUBBLE_SHAPE);
    }

    public BubbleButton(Color color, Color fontColor, String text, int diameter, BubbleShape bubbleShape) {
        this(color, fontColor, text, diameter, DEFAULT_FONT, DEFAULT_FONT_AUTO_RESIZE, bubbleShape);
    }

    public BubbleButton(Color color, Color fontColor, String text, int diameter, Font font, boolean fontAutoResize, BubbleShape bubbleShape) {
        // The model must exist before refreshBubble, which reads it.
        this._bubbleModel = new BubbleModel(color, fontColor, diameter, font, bubbleShape, text, fontAutoResize);
        setupComponents();
        refreshBubble();
    }

    /** This setter override also refreshes the bubble image.
     * @see javax.swing.JButton#setText(java.lang.String) */
    public void setText(String text) {
        // The text is stored only in the model and drawn into the bubble image. The JButton text
        // property is left unchanged, so no separate label appears.
        _bubbleModel.setText(text);
        refreshBubble();
    }

    /** This setter also refreshes the bubble image. */
    public void setColor(Color color) {
        _bubbleModel.setColor(color);
        refreshBubble();
    }

    /** This setter also refreshes the bubble image. */
    public void setFontAutoSize(boolean fontAutoSize) {
        _bubbleModel.setFontAutoSize(fontAutoSize);
        // Sets the auto-resize flag again so the renderer recomputes the font size with the new
        // setting.
        _bubbleModel.setNeedAutoResize(true);
        refreshBubble();
    }

    /** This setter also refreshes the bubble image. */
    public void setFontColor(Color fontColor) {
        _bubbleModel.setFontColor(fontColor);
        refreshBubble();
    }

    /** This setter also refreshes the bubble image. */
    public void setDiameter(int diameter) {
        _bubbleModel.setDiameter(diameter);
        refreshBubble();
    }

    /** This setter also refreshes the bubble image and set auto resize to true. */
    public void setBubbleFont(Font font) {
        _bubbleModel.setFont(font);
        // A new font also needs the auto-resize pass, as the comment above states.
        _bubbleModel.setNeedAutoResize(true);
        refreshBubble();
    }

    /** This setter also refreshes the bubble image. */
    public void setBubbleShape(BubbleShape bubbleShape){
        _bubbleModel.setBubbleShape(bubbleShape);
        refreshBubble();
    }

    /** This setter also refreshes the bubble image. */
    public void setActionLevel(ActionLevel actionLevel) {
        _bubbleModel.setActionLevel(actionLevel);
        refreshBubble();
    }

    /** Uses the Bubble Renderer to create a bubble image object based on the Bubble Model.*/
    private void refreshBubble(){
        // Uses super.setIcon because this class's setIcon rejects any non-null icon.
        super.setIcon(_bubbleRenderer.getRenderedBubble(_bubbleModel));
    }

    /** The icon is rendered from the bubble model and cannot be set directly.
     * @param icon should always be set to null and instead use the field accessors. */
    public void setIcon(Icon icon){
        // Null is accepted and ignored, so clearing the icon is a no-op rather than an error.
        if(icon!=null)
            throw new RuntimeException("BubbleButton does not allow directly setting the icon. Use the field accessors instead.");
    }

    /** Basic UI component setup*/
    private void setupComponents(){
        // Not opaque, so the parent's background shows around the bubble shape.
        setOpaque(false);
        setHorizontalAlignment(SwingConstants.CENTER);
        setVerticalAlignment(SwingConstants.CENTER);
    }
}
