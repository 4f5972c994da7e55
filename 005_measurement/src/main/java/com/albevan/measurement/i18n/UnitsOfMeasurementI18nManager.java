/*
 * Resolves translated strings for the measurement package from one resource base name, through a
 * single shared instance reached via the static translate method.
 */
package com.albevan.measurement.i18n;

import com.albevan.commons.i18n.InternationalizationManager;

public class UnitsOfMeasurementI18nManager extends InternationalizationManager
{
    private static final String RESOURCE_FILE_BASE_NAME = "com.albevan.measurement.i18n.Lang";
    /**
     * Built once when the class initializes; the private constructor prevents any other instance.
     */
    private static final InternationalizationManager INSTANCE = new UnitsOfMeasurementI18nManager(RESOURCE_FILE_BASE_NAME);

    private UnitsOfMeasurementI18nManager(String resourceFileBaseName)
    {
        super(resourceFileBaseName);
    }

    public static String translate(String key)
    {
        return INSTANCE.getTranslation(key);
    }
}
