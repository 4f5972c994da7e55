package com.albevan.commons.i18n;

import java.util.Locale;
import java.util.ResourceBundle;

/**
 * Texts of the resource bundle with the given base name, looked up through the subclass's class
 * loader so that each module finds its own bundle.
 */
public class InternationalizationManager {

    private final ResourceBundle _resourceBundle;

    public InternationalizationManager(String resourceFileBaseName) {
        _resourceBundle = ResourceBundle.getBundle(resourceFileBaseName, Locale.getDefault(), getClass().getClassLoader());
    }

    public String getTranslation(String key) {
        return _resourceBundle.getString(key);
    }
}
