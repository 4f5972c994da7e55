/*
 * Styles a Swing button in one of two action levels. Level 1 fills it with a solid normal color
 * and hides the border. Level 2 fills it white, with a two-pixel outline and text in the normal
 * color. Every constructor runs setupButton, which sets the default blue, a darkened pressed color
 * and the style's disabled color, then selects level 1 and records the preferred size. Icon
 * constructors also install a darkened copy as the pressed and selected icon. setActionLevel picks
 * colors from the model's pressed, selected and enabled state, while setEnabled reapplies only the
 * enabled or disabled look.
 */
package com.albevan.gui.swing.view.button;

import com.albevan.gui.swing.view.color.ColorFilter;
import com.albevan.gui.swing.view.color.DarkenColorFilter;
import com.albevan.gui.swing.view.style.AlbevanStyle;

import java.awt.Color;
import java.awt.Dimension;
import java.awt.Font;
import java.awt.Insets;

import javax.swing.BorderFactory;
import javax.swing.ImageIcon;
import javax.swing.JButton;

public class AlbevanButton extends JButton {

    /**
     * Pixel spacing used only by the text-and-icon constructors: the gap between icon and text,
     * then the side and top/bottom margins.
     */
    private static final int ICON_TEXT_GAP = 12;
    private static final int ICON_TEXT_HORIZONTAL_MARGIN = 10;
    private static final int ICON_TEXT_VERTICAL_MARGIN = 3;

    private Color _normalColor;
    private Color _pressedColor;
    private Color _disabledColor;
    private ActionLevel _actionLevel;
    private DarkenColorFilter _darkenFilter;
    /**
     * Preferred size captured at the end of setupButton and reapplied on every level change. It is
     * still null during the first setActionLevel call, so the size is not pinned until
     * setActionLevel is called again after construction.
     */
    private Dimension _levelOneDimension;

    public AlbevanButton() {
        this("");
    }

    public AlbevanButton(String text) {
        super(text);
        setupButton();
    }

    public AlbevanButton(ImageIcon imageIcon) {
        super(imageIcon);
        setupButton();
        setupIconFilters(imageIcon);
        // Icon-only buttons drop their margins and background fill, so only the icon is painted.
        setMargin(new Insets(0, 0, 0, 0));
        setContentAreaFilled(false);
    }

    public AlbevanButton(String largeText, ImageIcon imageIcon) {
        super(largeText, imageIcon);
        setupButton();
        setupIconFilters(imageIcon);
        setMargin(new Insets(ICON_TEXT_VERTICAL_MARGIN, ICON_TEXT_HORIZONTAL_MARGIN, ICON_TEXT_VERTICAL_MARGIN, ICON_TEXT_HORIZONTAL_MARGIN));
        setIconTextGap(ICON_TEXT_GAP);
    }

    public AlbevanButton(String largeText, String smallText, ImageIcon imageIcon) {
        this(formatText(largeText, smallText), imageIcon);
        Font buttonFont = AlbevanStyle.BUTTON_FONT;
        // Keeps the button font's name and size but forces plain style, so only the <b> markup
        // bolds the first line.
        setFont(new Font(buttonFont.getName(), Font.PLAIN, buttonFont.getSize()));
    }

    /**
     * Only stores colors and recomputes the pressed shade. Nothing is repainted until setEnabled
     * or setActionLevel runs, and the disabled color is reset to the style default.
     */
    public void setColor(Color color) {
        _normalColor = color;
        _pressedColor = _darkenFilter.filter(_normalColor);
        _disabledColor = AlbevanStyle.BUTTON_DISABLED_COLOR;
    }

    public void setActionLevel(ActionLevel actionLevel) {
        _actionLevel = actionLevel;
        updateProperties();
    }

    public void setImageIcon(ImageIcon icon) {
        super.setIcon(icon);
        setupIconFilters(icon);
        setMargin(new Insets(0, 0, 0, 0));
        setContentAreaFilled(false);
    }

    @Override
    public void setEnabled(boolean enabled) {
        // Unlike updateProperties, this ignores pressed and selected state, and a null level
        // changes nothing beyond the base enabled flag.
        super.setEnabled(enabled);
        if (_actionLevel == ActionLevel.LEVEL_1) {
            if (enabled) {
                setLevelOneEnabledProperties();
            } else {
                setLevelOneDisabledProperties();
            }
        } else if (_actionLevel == ActionLevel.LEVEL_2) {
            if (enabled) {
                setLevelTwoEnabledProperties();
            } else {
                setLevelTwoDisabledProperties();
            }
        }
    }

    private void setupButton() {
        _darkenFilter = new DarkenColorFilter();
        _normalColor = AlbevanStyle.ALBEVAN_BLUE;
        _pressedColor = _darkenFilter.filter(_normalColor);
        _disabledColor = AlbevanStyle.BUTTON_DISABLED_COLOR;
        setActionLevel(ActionLevel.LEVEL_1);
        setFocusPainted(false);
        setBorderPainted(false);
        setBackground(_normalColor);
        setForeground(Color.WHITE);
        setFont(AlbevanStyle.BUTTON_FONT);
        _levelOneDimension = getPreferredSize();
    }

    private void setupIconFilters(ImageIcon imageIcon) {
        // A null icon, possible through the icon constructors or setImageIcon, leaves the pressed
        // and selected icons unset.
        if (imageIcon == null) {
            return;
        }
        ColorFilter darkenFilter = new DarkenColorFilter();
        ImageIcon darkerIcon = darkenFilter.filter(imageIcon);
        setPressedIcon(darkerIcon);
        setSelectedIcon(darkerIcon);
    }

    private static String formatText(String largeText, String smallText) {
        // For example ("Start", "Run") gives
        // <html><b>Start</b><br/><small><i>Run</i></small></html>: a bold first line and a small
        // italic second line.
        return "<html>" + "<b>" + largeText + "</b>" + "<br/>" + "<small><i>" + smallText + "</i></small>" + "</html>";
    }

    private void updateProperties() {
        if (_actionLevel == ActionLevel.LEVEL_1) {
            updateLevelOneProperties();
        } else if (_actionLevel == ActionLevel.LEVEL_2) {
            updateLevelTwoProperties();
        }
        setPreferredSize(_levelOneDimension);
    }

    private void updateLevelOneProperties() {
        // Pressed or selected state takes priority over enabled state, so a selected button keeps
        // the pressed color even when disabled.
        if (getModel().isSelected() || getModel().isPressed()) {
            setLevelOnePressedProperties();
        } else if (getModel().isEnabled()) {
            setLevelOneEnabledProperties();
        } else {
            setLevelOneDisabledProperties();
        }
        setBorderPainted(false);
    }

    private void updateLevelTwoProperties() {
        if (getModel().isSelected() || getModel().isPressed()) {
            setLevelTwoPressedProperties();
        } else if (getModel().isEnabled()) {
            setLevelTwoEnabledProperties();
        } else {
            setLevelTwoDisabledProperties();
        }
        setBorderPainted(true);
    }

    private void setLevelOnePressedProperties() {
        setBackground(_pressedColor);
    }

    private void setLevelOneEnabledProperties() {
        setBackground(_normalColor);
        setForeground(Color.WHITE);
    }

    private void setLevelOneDisabledProperties() {
        setBackground(_disabledColor);
    }

    private void setLevelTwoPressedProperties() {
        setBorder(BorderFactory.createLineBorder(_normalColor, 2));
        // Pressed level 2 keeps the outline and darkens the white fill with the same filter used
        // for the normal color.
        setBackground(_darkenFilter.filter(Color.WHITE));
    }

    private void setLevelTwoEnabledProperties() {
        setBorder(BorderFactory.createLineBorder(_normalColor, 2));
        setBackground(Color.WHITE);
        setForeground(_normalColor);
    }

    private void setLevelTwoDisabledProperties() {
        setBorder(BorderFactory.createLineBorder(_disabledColor, 2));
        setBackground(_disabledColor);
    }
}
