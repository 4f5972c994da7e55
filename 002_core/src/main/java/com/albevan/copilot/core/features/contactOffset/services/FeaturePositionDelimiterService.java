package com.albevan.copilot.core.features.contactOffset.services;

/**
 * Receives translation and orientation text and the feature name to update.
 */
public interface FeaturePositionDelimiterService {
    void addTranslation(final String translationString);

    void addOrientation(String orientationString);

    void updateFeatureName(String name, boolean addToHistory);

    boolean hasChildrenToUpdate();
}
