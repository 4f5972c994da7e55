/*
 * Holds an apply node's target feature and force flag; the presenter treats an empty name as
 * unassigned.
 */
package com.albevan.copilot.core.features.contactOffset.models.apply;

public interface ApplyContactOffsetModel {

    void setFeatureToOffset(String feature);

    String getFeatureToOffset();

    void setForceAllowModifications(final boolean force);

    boolean isForceAllowModifications();

    String getUuid();
}
