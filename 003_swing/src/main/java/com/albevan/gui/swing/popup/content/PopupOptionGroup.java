package com.albevan.gui.swing.popup.content;

import java.util.Arrays;
import java.util.List;

/**
 * Represents a group of popup options. These should be immutable as static instances of the different option groups
 * are shared in different popup contents.
 */
public class PopupOptionGroup {
    /**
     * Instance of the options displayed, by default, to the user on a popup. This contains the popup option OK_OPTION.
     */
    public static final PopupOptionGroup DEFAULT = new PopupOptionGroup(PopupOption.OK_OPTION);

    /**
     * Instance of the options displayed on a popup when the user must select between OK and Cancel.
     */
    public static final PopupOptionGroup OK_CANCEL = new PopupOptionGroup(PopupOption.OK_OPTION, PopupOption.CANCEL_OPTION);

    /**
     * Instance of the options displayed on a popup when the user must select between Yes and No.
     */
    public static final PopupOptionGroup YES_NO = new PopupOptionGroup(PopupOption.YES_OPTION, PopupOption.NO_OPTION);

    private final List<PopupOption> _popupOptions;

    /**
     * Creates a PopupOptionGroup instance.
     *
     * @param popupOptions The popup options that this group contains.
     */
    public PopupOptionGroup(final PopupOption... popupOptions) {
        // Arrays.asList gives a fixed-size view over the varargs array: add or remove throw
        // UnsupportedOperationException, and set would alter the static groups shared by all
        // popups. With no arguments the list is empty.
        _popupOptions = Arrays.asList(popupOptions);
    }

    /**
     * Returns the list of popup options that this group contains.
     *
     * @return The popup options present in this group.
     */
    public List<PopupOption> getPopupOptions() {
        return _popupOptions;
    }
}
