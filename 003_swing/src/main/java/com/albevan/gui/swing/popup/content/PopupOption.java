package com.albevan.gui.swing.popup.content;

import com.albevan.gui.swing.i18n.GuiSwingI18nManager;

/**
 * Represents the popup options that the end user can select from when seeing a popup. These should be immutable as
 * PopupOptionGroup has immutable instances of certain implementations of this class.
 * For example, the static instances of OK and Cancel options.
 */
public class PopupOption {

    /**
     * This is an OK Popup Option using a localized string for its text.
     */
    public static final PopupOption OK_OPTION = new PopupOption(GuiSwingI18nManager.translate("Popup.PopupOption.Ok.Text"));
    /**
     * This is a Cancel Popup Option using a localized string for its text.
     */
    public static final PopupOption CANCEL_OPTION = new PopupOption(GuiSwingI18nManager.translate("Popup.PopupOption.Cancel.Text"));
    /**
     * This is a Yes Popup Option using a localized string for its text.
     */
    public static final PopupOption YES_OPTION = new PopupOption(GuiSwingI18nManager.translate("Popup.PopupOption.Yes.Text"));
    /**
     * This is a No Popup Option using a localized string for its text.
     */
    public static final PopupOption NO_OPTION = new PopupOption(GuiSwingI18nManager.translate("Popup.PopupOption.No.Text"));

    /**
     * The constants above translate their text once, when the class first loads; a later language
     * change does not update them.
     */
    private final String _text;

    /**
     * Creates a popup option shown to the user. The text is the label of the button.
     *
     * @param text The text to show on the button.
     */
    public PopupOption(final String text) {
        _text = text;
    }

    /**
     * Returns the text to show in the button on the popup.
     *
     * @return The text to show on the button.
     */
    @Override
    public String toString() {
        // equals is not overridden, so two options with the same text are still different objects
        // and compare by identity.
        return _text;
    }
}
