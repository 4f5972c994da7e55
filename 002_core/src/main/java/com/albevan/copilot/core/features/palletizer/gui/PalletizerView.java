/*
 * Defines the contract a palletizer presenter uses to drive its screens. Calls switch panels, push
 * box, pallet, pattern and settings data into the view, enable or disable move buttons, and raise
 * error or help popups. setPresenter hands the view all four presenters it reports back to, so it
 * comes before any other call. Apart from getCustomPatternDesignerView, the only methods that
 * return a value are the four showInvalidateBy...Warning methods, which return a boolean to the
 * caller.
 */
package com.albevan.copilot.core.features.palletizer.gui;

import com.albevan.copilot.core.commons.features.definePose.gui.SetWaypointPresenter;
import com.albevan.copilot.core.commons.localisation.SystemOfMeasurement;
import com.albevan.copilot.core.features.palletizer.gui.dashboard.ConfigurationState;
import com.albevan.copilot.core.features.palletizer.gui.dto.PalletConfigurationDto;
import com.albevan.copilot.core.features.palletizer.gui.dto.PatternConfigurationDto;
import com.albevan.copilot.core.features.palletizer.gui.dto.SettingsConfigurationDto;
import com.albevan.copilot.core.features.palletizer.model.BoxConfiguration;
import com.albevan.copilot.core.features.palletizer.model.MotionConfiguration;
import com.albevan.copilot.core.features.palletizer.model.Orientation;

import java.util.List;

public interface PalletizerView {

    /**
     * Binds four presenters in one call: the main palletizer presenter, a generic
     * SetWaypointPresenter for the pickup point, the pallet corner presenter and the custom
     * pattern designer presenter.
     */
    void setPresenter(
            PalletizerPresenter presenter,
            SetWaypointPresenter pickupPresenter,
            PalletsCornerWaypointPresenter palletPresenter,
            CustomPatternDesignerPresenter customPatternDesignerPresenter
    );

    void showPalletConfigurationPanel();

    void showBoxConfigurationPanel();

    void setBoxConfiguration(BoxConfiguration box);

    /**
     * Takes a separate flag for each pattern, so pattern A and pattern B can be refreshed
     * independently when the panel opens.
     */
    void showPatternConfigurationPanel(boolean isPatternAUpdateNeeded, boolean isPatternBUpdateNeeded);

    void setPatternConfiguration(PatternConfigurationDto configuration);

    void showSettingsPanel();

    void showDashboardPanel(boolean isPreviewEnable);

    void setPalletConfiguration(PalletConfigurationDto palletConfiguration);

    void showPatternDesignerPanel(String patternName, boolean isPatternInvalidated);

    /**
     * Returns the nested designer view itself instead of forwarding designer calls through this
     * interface.
     */
    CustomPatternDesignerView getCustomPatternDesignerView();

    /**
     * The second flag travels with the visibility flag and is only meaningful alongside it.
     */
    void setLicenseErrorViewVisibility(boolean visibility, boolean jumpToPalletizerFeature);

    void showRequiredSetupPanel();

    void setEnableMoveToPickupPoint(boolean enable);

    void setEnableMoveToPalletOneCornerPose(boolean enable);

    void setEnableMoveToPalletTwoCornerPose(boolean enable);

    void setBoxConfigurationImageFromOrientation(Orientation orientation);

    void setBoxConfigurationImageNoOrientation();

    /**
     * Each of the box, pallet and pattern button updates pairs its data with a ConfigurationState:
     * VALID, INVALID or UNKNOWN.
     */
    void updateBoxButton(BoxConfiguration boxConfiguration, ConfigurationState validity);

    void updatePalletButton(PalletConfigurationDto palletConfiguration, ConfigurationState validity);

    void updatePatternButton(List<String> layerSequence, ConfigurationState validity);

    /**
     * The layer names come in as a list next to the settings DTO, so the settings panel gets the
     * sequence from here and not from the DTO.
     */
    void configureSettings(List<String> layers, SettingsConfigurationDto configuration);

    void updateSettingsButton(MotionConfiguration motionConfiguration);

    /**
     * Unlike the other show methods, the warning methods return a boolean, so the caller gets an
     * answer back from the view.
     */
    boolean showInvalidateByBoxWarning();

    boolean showInvalidateByPalletWarning();

    boolean showInvalidateByPatternSequenceChangeWarning();

    boolean showInvalidateByPalletizerModeWarning();

    void showLastVisiblePanel(MoveHereUsedPanel usedPanel);

    /**
     * Takes one validity flag per pallet, so each pallet's setup can be shown valid or invalid on
     * its own.
     */
    void updatePalletSetup(boolean palletOneValid, boolean palletTwoValid);

    void updateLayerSequence(List<String> newSequence);

    void setSystemOfMeasurement(SystemOfMeasurement systemOfMeasurement);

    void showAxisBrakeNotReleasedError();

    void showAxisNotHomedError();

    void showProgramRunningError();

    void showSetGripPositionHelp();

    void setRotateButtonEnabled(boolean enable);

    void setSelectedPalletizerMode(boolean depalletizerMode);

    void updateSettingsAccordingToPalletizerMode(boolean depalletizerMode);

    void showWristTooCloseToLimitPopup();

    void showDifferentHeightWarning();

    void showWrongModelInInstallationPopup();

    void showPalletizerBaseNotScannedPopup();

    void showNoLinearAxisConnectedPopup();

    /**
     * Each configureBoxViewFor... method prepares the box view for one program variant; the
     * pedestal variant is the only one that takes arguments.
     */
    void configureBoxViewForDepalletizing();

    void configureBoxViewForPalletizing();

    void configureBoxViewForNoDefinedPickupPoint();

    void configureBoxViewForLinearAxisProgram();

    /**
     * The pedestal height is passed as a plain int, with whether the different-height warning
     * must be shown.
     */
    void configureBoxViewForPedestalProgram(int pedestalHeightValue, boolean showDifferentHeightWarning);
}
