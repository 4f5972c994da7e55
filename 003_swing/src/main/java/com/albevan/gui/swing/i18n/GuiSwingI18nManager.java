/*
 * Serves translations for the Swing controls from the Lang bundle through one shared instance, and
 * the static translate call hands each key to the inherited lookup.
 */
package com.albevan.gui.swing.i18n;

import com.albevan.commons.i18n.InternationalizationManager;

/**
 * Translates the texts of the Swing controls from the bundle com.albevan.gui.swing.i18n.Lang.
 */
public class GuiSwingI18nManager extends InternationalizationManager {
    private static final String RESOURCE_FILE_BASE_NAME = "com.albevan.gui.swing.i18n.Lang";
    /**
     * Built once when the class loads, so every translate call uses this same instance and base
     * name.
     */
    private static final InternationalizationManager INSTANCE = new GuiSwingI18nManager(RESOURCE_FILE_BASE_NAME);

    private GuiSwingI18nManager(final String resourceFileBaseName) {
        super(resourceFileBaseName);
    }

    public static String translate(final String key) {
        return INSTANCE.getTranslation(key);
    }
}
