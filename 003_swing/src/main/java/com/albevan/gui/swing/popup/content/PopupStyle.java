package com.albevan.gui.swing.popup.content;

import com.albevan.gui.swing.i18n.GuiSwingI18nManager;

/**
 * Used to define the style of a popup.
 */
public enum PopupStyle {
    /**
     * INFO style popup.
     */
    INFO(GuiSwingI18nManager.translate("Popup.PopupStyle.Info.DefaultTitle"), false),

    /**
     * WARNING style popup.
     */
    WARNING(GuiSwingI18nManager.translate("Popup.PopupStyle.Warning.DefaultTitle"), false),

    /**
     * ERROR style popup. Its code is added to the title.
     */
    ERROR(GuiSwingI18nManager.translate("Popup.PopupStyle.Error.DefaultTitle"), true);

    /**
     * Titles are translated once, when the enum is initialized, so a later language change does
     * not reach them.
     */
    private final String _defaultTitle;
    private final boolean _showCode;

    /**
     * Represents a style that the popup can have, with its default title.
     *
     * @param defaultTitle The text to show on the title bar when using this style.
     * @param showCode     Indicates if the code of the popup must be added to the title of the popup.
     */
    PopupStyle(final String defaultTitle, final boolean showCode) {
        _defaultTitle = defaultTitle;
        // Only ERROR is constructed with true; INFO and WARNING keep their titles without the
        // code.
        _showCode = showCode;
    }

    /**
     * Returns the string to show on the title bar of the popup. This includes translated texts.
     *
     * @return The string to show on the title bar of the popup.
     */
    public String getDefaultTitle() {
        return _defaultTitle;
    }

    /**
     * Indicates if the code must be added to the title of the popup depending on the style selected.
     *
     * @return True when popups that use this style must add their code to the title.
     */
    public boolean mustShowCode() {
        return _showCode;
    }
}
