/*
 * Lists the operations the presenter uses to drive the path-generator screen: switching between
 * offset-type selection, type selection and per-type panels, filling parameters and variable
 * lists, enabling options by coverage mode, and showing license and test warnings. The presenter
 * fills the view with setParameters and the list updates before it calls attachListeners, and it
 * calls detachListeners first on deactivation.
 */
package com.albevan.copilot.core.features.pathGenerator.gui;

import com.albevan.copilot.core.commons.features.offsetType.gui.OffsetTypeView;
import com.albevan.copilot.core.commons.features.pathOptions.PathOptionsType;
import com.albevan.copilot.core.features.pathGenerator.model.CoverageMode;
import com.albevan.copilot.core.features.pathGenerator.model.MarginType;
import com.albevan.copilot.core.features.pathGenerator.model.PathGeneratorType;
import com.albevan.copilot.core.features.pathGenerator.model.PathGeneratorViewParameters;

import java.util.List;

public interface PathGeneratorView
{
    /**
     * The presenter passes the model's current options type together with the chosen path type.
     */
    void showSelectedTypePanel(PathOptionsType pathOptionsType, PathGeneratorType pathGeneratorType);

    OffsetTypeView getOffsetTypeView();

    void showTypeSelectionPanel();

    void setupFourPointsHorizontal(CoverageMode coverageMode);

    void setupFourPointsVertical(CoverageMode coverageMode);

    void setupSixPointsLinear();

    void setupSixPointsCurved();

    /**
     * Both flags arrive separately; the presenter combines them only to decide whether test
     * options are enabled.
     */
    void setLicenseErrorViewVisibility(boolean licenseDetected, boolean nodeRegistered);

    void setupNinePointsHorizontal();

    void setupNinePointsVertical();

    void showOffsetTypeSelectionPanel();

    void attachListeners();

    void detachListeners();

    void updatePathCoverageOptions(CoverageMode mode);

    void updatePathCoverageImage(CoverageMode mode, PathGeneratorType type);

    void setParameters(PathGeneratorViewParameters parameters);

    void enableSurfaceOnlyOptions();

    void enablePerimeterOnlyOptions();

    void setAllOptionsEnabled(boolean enabled);

    void setTestOptionsEnabled(boolean enable);

    void setWeavingParametersVisible(boolean isVisible);

    void setVariableMarginsNamesList(List<String> variableNames);

    /**
     * selectedVariable is the variable name currently stored in the model, or null if none is set.
     */
    void updateWidthDynamicRuntimeVariableList(List<String> variableNames, String selectedVariable);

    /**
     * selectedVariable follows the same convention as the width list and may be null.
     */
    void updateLengthDynamicRuntimeVariableList(List<String> variableNames, String selectedVariable);

    void setDimensionWidthTypeParametersVisible(boolean visible);

    void setDimensionLengthTypeParametersVisible(boolean visible);

    /**
     * Called after the model already holds selectedVariable, with a freshly read list of names.
     */
    void updateDimensionsWidthComponentsAccordingToVariableState(List<String> variables, String selectedVariable);

    void updateDimensionsLengthComponentsAccordingToVariableState(List<String> variables, String selectedVariable);

    /**
     * The presenter calls this before storing the new margin type in the model.
     */
    void setEnableFixedMargin(String margin, MarginType type);

    void showDynamicMarginsTestProgramWarning();

    void showDynamicDimensionsTestProgramWarning();

    void updateMarginsComponentsAccordingToSelectedVariable(String margin, String selectedVariable);

    /**
     * The flag is true when the width or length dimension is DYNAMIC.
     */
    void updateDimensionImage(boolean areDynamicDimensionsUsed);
}
