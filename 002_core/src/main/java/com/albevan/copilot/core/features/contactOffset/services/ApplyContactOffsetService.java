/*
 * Applies the presenter's selection and force changes, and reports whether the chosen feature
 * exists.
 */
package com.albevan.copilot.core.features.contactOffset.services;

public interface ApplyContactOffsetService {
    void updateFeatureToOffset(String selectedFeature);

    void updateForceAllowModifications(boolean forceAllowModifications);

    boolean selectedFeatureExists();
}
