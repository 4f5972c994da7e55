/*
 * Screen operations the contact offset presenter calls: it shows one of three screens, enables or
 * disables control groups, refreshes the feature list and selection, and toggles warnings.
 * askTouchSequenceConfirmation and showValidationPopup return the user's answer, and the presenter
 * only proceeds when they return true. showTouchSequenceExecutingPopup is also called from the
 * thread that runs the touch program.
 */
package com.albevan.copilot.core.features.contactOffset.gui;

import com.albevan.copilot.core.commons.checklist.gui.ChecklistView;

import java.util.List;

public interface ContactOffsetView {
    ChecklistView getChecklistView();

    void setLicenseErrorViewVisibility(boolean licenseDetected, boolean visible);

    void updateFeatureList(List<String> featureNames, boolean addEmptyValue);

    /**
     * The presenter passes whether the name is an existing named pose as the second argument.
     */
    void setSelectedFeature(String selectedFeature, boolean customFeature);

    void enableOffsetSelection(boolean enabled);

    void enableOffsetTeaching(boolean enabled);

    void enableFeatureSelection(boolean enabled);

    void enableModifySequence(boolean enabled);

    void setRecursiveFeatureToOffsetWarningVisible(boolean visible);

    void setSequenceWarningVisible(boolean visible);

    void disableAllControls();

    void setCanSwitchToTeachingMode(boolean canSwitchToTeachingMode);

    void showTeachingModeScreen();

    void showTeachedContactOffsetModeScreen();

    void showWelcomeScreen();

    boolean askTouchSequenceConfirmation();

    void showTouchSequenceExecutingPopup(boolean show, ContactOffsetPresenter contactOffsetPresenter);

    void showProgramExecutionFailed(String failMessage);

    boolean showValidationPopup();

    void showInvalidProgramStatePopup();
}
