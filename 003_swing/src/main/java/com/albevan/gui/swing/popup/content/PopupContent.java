package com.albevan.gui.swing.popup.content;

import java.util.List;

/**
 * Represents the data necessary to display a popup.
 */
public class PopupContent {
    /**
     * All fields are final, so a content never changes after construction, but it still relies on
     * the shared option groups staying unchanged.
     */
    private final MessageContext _context;
    private final int _code;
    private final String _title;
    private final String _message;
    private final PopupStyle _popupStyle;
    private final PopupOptionGroup _popupOptionGroup;

    /**
     * Creates a PopupContent instance.
     *
     * @param context           Instance of the message context used by this popup.
     * @param code              Integer representing a particular message.
     * @param title             The title used on the popup dialog.
     * @param message           The message indicating the user what to do.
     * @param popupStyle        The style of the popup.
     * @param popupOptionGroup  The options to display to the end user when this popup is shown.
     */
    public PopupContent(final MessageContext context, final int code, final String title, final String message, final PopupStyle popupStyle, final PopupOptionGroup popupOptionGroup) {
        _context = context;
        _code = code;
        _title = title;
        _message = message;
        _popupStyle = popupStyle;
        _popupOptionGroup = popupOptionGroup;
    }

    /**
     * Creates a PopupContent instance. This uses the OK option.
     *
     * @param context           Instance of the message context used by this popup.
     * @param code              Integer representing a particular message.
     * @param title             The title used on the popup dialog.
     * @param message           The message indicating the user what to do.
     * @param popupStyle        The style of the popup.
     */
    public PopupContent(final MessageContext context, final int code, final String title, final String message, final PopupStyle popupStyle) {
        // Falls back to the shared DEFAULT group, which holds only OK_OPTION.
        this(context, code, title, message, popupStyle, PopupOptionGroup.DEFAULT);
    }

    /**
     * Creates a PopupContent instance. This uses the default title of the popup style (like "Info", "Warning" and
     * "Error" depending on the PopupStyle).
     *
     * @param context           Instance of the message context used by this popup.
     * @param code              Integer representing a particular message.
     * @param message           The message indicating the user what to do.
     * @param popupStyle        The style of the popup.
     * @param popupOptionGroup  The options to display to the end user when this popup is shown.
     */
    public PopupContent(final MessageContext context, final int code, final String message, final PopupStyle popupStyle, final PopupOptionGroup popupOptionGroup) {
        // The title comes from the style, so a null popupStyle throws NullPointerException before
        // the instance is built.
        this(context, code, popupStyle.getDefaultTitle(), message, popupStyle, popupOptionGroup);
    }

    /**
     * Creates a PopupContent instance. This uses the default title of the popup style (like "Info", "Warning" and
     * "Error" depending on the PopupStyle) and the OK option.
     *
     * @param context           Instance of the message context used by this popup.
     * @param code              Integer representing a particular message.
     * @param message           The message indicating the user what to do.
     * @param popupStyle        The style of the popup.
     */
    public PopupContent(final MessageContext context, final int code, final String message, final PopupStyle popupStyle) {
        this(context, code, popupStyle.getDefaultTitle(), message, popupStyle, PopupOptionGroup.DEFAULT);
    }

    /**
     * Gives the unique identifier of this popup content.
     *
     * @return The unique identifier of this popup content.
     */
    public String getIdentifier() {
        // Joined with no separator: context "Tool" with code 12 gives "Tool12", and so does
        // context "Tool1" with code 2.
        return String.format("%s%s", _context.getIdentifier(), _code);
    }

    /**
     * Returns the title of the popup.
     *
     * @return The title of the popup.
     */
    public String getTitle() {
        return _title;
    }

    /**
     * Returns the message of the popup.
     *
     * @return The message to display in the popup.
     */
    public String getMessage() {
        return _message;
    }

    /**
     * Returns the configured style of the popup.
     *
     * @return The style of the popup.
     */
    public PopupStyle getPopupStyle() {
        return _popupStyle;
    }

    /**
     * Returns a list of the popup options on the popup. This affects which buttons are displayed on the popup and what strings are shown.
     * It is possible to configure a custom popup option if the default ones are not appropriate for the message.
     *
     * @return The popup options that are displayed on the popup to the end user.
     */
    public List<PopupOption> getPopupOptions() {
        // Returns the group's own fixed-size list, which every content using that group shares, so
        // callers must not modify it.
        return _popupOptionGroup.getPopupOptions();
    }
}
