package com.albevan.copilot.core.features.contactOffset.services;

/**
 * Adds translation and orientation nodes for the named feature, and renames the feature to update.
 */
public interface FeaturePositionDelimiterService {
    void addTranslation(final String featureName);

    void addOrientation(String featureName);

    void updateFeatureName(String name, boolean addToHistory);

    boolean hasChildrenToUpdate();
}
