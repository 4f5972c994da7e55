/*
 * Surface the presenter drives: the feature list and its selection, the embedded checklist, the
 * license error display, and the force-modify button and warning.
 */
package com.albevan.copilot.core.features.contactOffset.gui.apply;

import com.albevan.copilot.core.commons.checklist.gui.ChecklistView;

import java.util.List;

public interface ApplyContactOffsetView {

    ChecklistView getChecklistView();

    /**
     * The presenter passes true for prependEmpty only when no feature is assigned yet.
     */
    void updateFeatureList(final List<String> allFeatureNames, boolean prependEmpty);

    void setSelectedFeature(final String featureName, final boolean featureExists);

    void setLicenseErrorViewVisibility(final boolean acquired, final boolean visible);

    void enableFeatureSelection(final boolean enable);

    void showForceModificationWarning(boolean forceModifyEnabled);

    void showChecklist(boolean show);

    void showForceModifyButton(boolean show);
}
