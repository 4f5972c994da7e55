/*
 * Name and target feature of a touch node, as getter and setter pairs.
 */
package com.albevan.copilot.core.features.contactOffset.models.touch;

public interface TouchModel {
    void setName(String name);

    String getName();

    String getFeatureToOffset();

    void setFeatureToOffset(String featureToOffset);
}
