/*
 * Drives the palletizer configuration screens: it takes user edits from the view, writes them into
 * the palletizer model, and refreshes the view with DTOs built from that model. setView must run
 * before any call that touches the view. onActivated supplies the model, waypoint models and
 * controllers that most other methods read, so it must come before the configure, save and show
 * calls. Edits to box or pallet geometry ask the state resetter to reset pallet progress when
 * needed and mark non-empty patterns A and B as invalidated. The box, pallet and pattern dashboard
 * entry points first warn when a pallet is in progress (box and pallet also when patterns are
 * complete) and proceed only when the user confirms.
 */
package com.albevan.copilot.core.features.palletizer.gui;

import com.google.inject.Inject;
import com.google.inject.Singleton;
import com.albevan.copilot.core.commons.features.definePose.infra.WaypointController;
import com.albevan.copilot.core.commons.features.definePose.model.WaypointModel;
import com.albevan.copilot.core.commons.linearAxis.AxisStatus;
import com.albevan.copilot.core.commons.linearAxis.LinearAxisService;
import com.albevan.copilot.core.commons.linearAxis.PalletizerBaseType;
import com.albevan.copilot.core.commons.localisation.SystemOfMeasurement;
import com.albevan.copilot.core.commons.program.ProgramRunningCheck;
import com.albevan.copilot.core.features.palletizer.gui.dashboard.ConfigurationState;
import com.albevan.copilot.core.features.palletizer.model.Configurable;
import com.albevan.copilot.core.features.palletizer.model.Orientation;
import com.albevan.copilot.core.features.palletizer.model.PalletizerConfigurationSharedModel;
import com.albevan.copilot.core.features.palletizer.model.PalletizerModel;
import com.albevan.copilot.core.features.palletizer.service.LayerService;
import com.albevan.copilot.core.features.palletizer.service.PalletStateResetter;
import com.albevan.copilot.core.features.palletizer.service.PalletStateService;
import com.albevan.copilot.core.features.palletizer.service.PalletizerDtoFactory;
import com.albevan.copilot.core.features.palletizer.service.PatternImportService;
import com.albevan.measurement.Quantity;
import com.albevan.measurement.dimension.Length;
import com.albevan.measurement.dimension.Mass;
import com.albevan.measurement.unit.Unit;
import com.albevan.measurement.unit.Units;
import com.albevan.robot.core.io.DigitalInputService;

/**
 * One instance per injector, so fields set by setView and onActivated persist across activations;
 * onDeactivated clears only the remembered panel.
 */
@Singleton
public class PalletizerPresenter {

    /**
     * The two pattern names this presenter handles, passed to LayerService to query and flag each
     * pattern.
     */
    private static final String PATTERN_A_NAME = "A";
    private static final String PATTERN_B_NAME = "B";

    private final PalletizerDtoFactory _dtoFactory;
    private final BoxPickupWaypointPresenter _setWaypointPresenter;
    private final CustomPatternDesignerPresenter _customPatternDesignerPresenter;
    private final PalletsCornerWaypointPresenter _palletsCornerWaypointPresenter;
    private final PalletStateService _palletStateService;
    private final PalletStateResetter _palletStateResetter;
    private final ProgramRunningCheck _programRunningCheck;
    private final LayerService _layerService;
    private final LinearAxisService _linearAxisService;
    private final DigitalInputService _digitalInputService;

    /**
     * Set by setView; showLicenseError is the only method that checks it for null.
     */
    private PalletizerView _view;
    private PalletizerModel _model;
    private WaypointModel _setBoxPickupPointModel;
    private WaypointModel _palletOneCornerPoseModel;
    private WaypointModel _palletTwoCornerPoseModel;
    /**
     * Its set-listener is switched to box or pallet by configureBoxView and configurePalletView,
     * and removed by showDashboard.
     */
    private WaypointController _waypointController;
    private PatternImportService _patternImportService;
    private SetWaypointListenerFactory _setWaypointListenerFactory;
    /**
     * Panel to reopen on the next activation instead of the dashboard; set by
     * updateLastVisibleView, consumed and cleared by showView, and also cleared by onDeactivated.
     */
    private MoveHereUsedPanel _moveHereUsedPanel;
    private PalletizerConfigurationSharedModel _palletizerConfigurationModel;

    @Inject
    public PalletizerPresenter(
            PalletizerDtoFactory dtoFactory,
            BoxPickupWaypointPresenter boxPickupWaypointPresenter,
            PalletsCornerWaypointPresenter palletsCornerWaypointPresenter,
            CustomPatternDesignerPresenter customPatternDesignerPresenter,
            LinearAxisService linearAxisService,
            PalletStateService palletStateService,
            PalletStateResetter palletStateResetter,
            ProgramRunningCheck programRunningCheck,
            LayerService layerService,
            DigitalInputService digitalInputService) {
        _dtoFactory = dtoFactory;
        _setWaypointPresenter = boxPickupWaypointPresenter;
        _palletsCornerWaypointPresenter = palletsCornerWaypointPresenter;
        _customPatternDesignerPresenter = customPatternDesignerPresenter;

        // With no remembered panel, the first activation opens the dashboard.
        _moveHereUsedPanel = null;

        _linearAxisService = linearAxisService;

        _palletStateService = palletStateService;
        _palletStateResetter = palletStateResetter;

        _programRunningCheck = programRunningCheck;

        _layerService = layerService;

        _digitalInputService = digitalInputService;
    }

    /**
     * Replaces the per-activation models and services, then shows the view; setView must already
     * have run because showView writes to _view.
     */
    public void onActivated(PalletizerModel model,
                            WaypointModel boxPickupWaypointModel,
                            WaypointModel palletOneCornerPoseModel,
                            WaypointModel palletTwoCornerPoseModel,
                            WaypointController waypointController,
                            PatternImportService patternImportService,
                            PalletizerConfigurationSharedModel palletizerConfigurationModel) {
        _model = model;
        _setBoxPickupPointModel = boxPickupWaypointModel;
        _palletOneCornerPoseModel = palletOneCornerPoseModel;
        _palletTwoCornerPoseModel = palletTwoCornerPoseModel;
        _waypointController = waypointController;
        _patternImportService = patternImportService;
        _palletizerConfigurationModel = palletizerConfigurationModel;

        showView();
    }

    /**
     * Because this clears the remembered panel, a panel recorded with updateLastVisibleView is
     * only reopened if it is recorded after this call and before the next onActivated.
     */
    public void onDeactivated() {
        _moveHereUsedPanel = null;
    }

    /**
     * Wires the view to this presenter and its three sub-presenters, and gives the pattern
     * designer presenter its sub-view taken from the same view.
     */
    public void setView(PalletizerView view) {
        _view = view;
        _view.setPresenter(this, _setWaypointPresenter, _palletsCornerWaypointPresenter, _customPatternDesignerPresenter);
        _customPatternDesignerPresenter.setView(_view.getCustomPatternDesignerView());
    }

    public void setSetWaypointListenerFactory(SetWaypointListenerFactory setWaypointListenerFactory) {
        _setWaypointListenerFactory = setWaypointListenerFactory;
    }

    /**
     * Warns when a pallet is in progress or the used patterns are complete. On confirmation the
     * box view is configured and a reset is scheduled with setNextResetRequired; on refusal
     * nothing changes. With neither condition the view opens directly and no reset is scheduled.
     */
    public void configureBoxViewFromDashboard() {
        if (isPalletInProgress() || hasCompletePatterns()) {
            boolean shouldProceed = _view.showInvalidateByBoxWarning();
            if (shouldProceed) {
                configureBoxView();
                _palletStateResetter.setNextResetRequired();
            }
        } else {
            configureBoxView();
        }
    }

    /**
     * Same flow as the box entry point, using the pallet-specific warning.
     */
    public void configurePalletViewFromDashboard() {
        if (isPalletInProgress() || hasCompletePatterns()) {
            boolean shouldProceed = _view.showInvalidateByPalletWarning();
            if (shouldProceed) {
                configurePalletView();
                _palletStateResetter.setNextResetRequired();
            }
        } else {
            configurePalletView();
        }
    }

    /**
     * Only an in-progress pallet triggers this warning; complete patterns alone open the view
     * directly, unlike the box and pallet entry points.
     */
    public void configurePatternViewFromDashboard() {
        if (isPalletInProgress()) {
            boolean shouldProceed = _view.showInvalidateByPatternSequenceChangeWarning();
            if (shouldProceed) {
                configurePatternView();
                _palletStateResetter.setNextResetRequired();
            }
        } else {
            configurePatternView();
        }
    }

    /**
     * Pushes the pattern DTO, then tells the panel, for A and for B separately, whether
     * LayerService reports that the pattern needs an update.
     */
    public void configurePatternView() {
        setPatternConfiguration();
        _view.showPatternConfigurationPanel(
                _layerService.isPatternUpdateNeeded(PATTERN_A_NAME, _model),
                _layerService.isPatternUpdateNeeded(PATTERN_B_NAME, _model)
        );
    }

    /**
     * The designer is activated for whatever name is given. Only A or B then shows a panel, each
     * with its own invalidated flag; any other name activates the designer but shows nothing.
     */
    public void showPatternDesigner(String patternName) {
        _customPatternDesignerPresenter.onActivated(_model, _patternImportService, patternName);

        if (patternName.equals(PATTERN_A_NAME)) {
	    _view.showPatternDesignerPanel(
                    patternName,
                    _layerService.isPatternInvalidated(PATTERN_A_NAME, _model));
        } else if (patternName.equals(PATTERN_B_NAME)) {
	    _view.showPatternDesignerPanel(
                    patternName,
                    _layerService.isPatternInvalidated(PATTERN_B_NAME, _model));
        }
    }

    /**
     * Opens with no warning; none of the settings save methods below calls the state resetter.
     */
    public void configureSettingsViewFromDashboard() {
        setSettingsConfiguration();
        _view.showSettingsPanel();
    }

    /**
     * Removes waypoint listeners first, so a listener installed by the box or pallet view cannot
     * fire while the dashboard is shown. Until required setup is acknowledged, the setup panel is
     * shown instead and no dashboard button is refreshed.
     */
    public void showDashboard() {
        _waypointController.removeListeners();

        if (_model.isRequiredSetupAcknowledged()) {
            _view.showDashboardPanel(isPalletConfigurationsDone());

            updateBoxButton();
            updatePalletButton();
            updatePatternButton();
            updateSettingsButton();
        } else {
            _view.showRequiredSetupPanel();
        }
    }

    /**
     * After the flag is set, showDashboard takes its dashboard branch.
     */
    public void acknowledgeRequiredSetup() {
        _model.setRequiredSetupAcknowledged(true);
        showDashboard();
    }

    /**
     * Does nothing when no view has been set yet.
     */
    public void showLicenseError(boolean isLicensed, boolean isStillRegistered) {
        if (_view != null) {
            _view.setLicenseErrorViewVisibility(isLicensed, isStillRegistered);
        }
    }

    /**
     * The number is taken in the model's display unit, chosen between millimetres and inches by
     * the display system, e.g. 300 becomes 300 mm or 300 in. Height only triggers the reset check;
     * unlike length and width, it does not invalidate patterns.
     */
    public void saveBoxHeight(double height) {
        Unit<Length> unit = _model.getDisplayUnitsAccordingToSystemOfMeasurement(Units.MILLIMETER, Units.INCH);
        _model.setBoxHeight(new Quantity(height, unit));
        _palletStateResetter.resetPalletStateIfNecessary(_model);
    }

    /**
     * Length and width also mark non-empty patterns as invalidated, after the reset check.
     */
    public void saveBoxLength(double length) {
        Unit<Length> unit = _model.getDisplayUnitsAccordingToSystemOfMeasurement(Units.MILLIMETER, Units.INCH);
        _model.setBoxLength(new Quantity(length, unit));
        _palletStateResetter.resetPalletStateIfNecessary(_model);
        invalidatePatterns();
    }

    public void saveBoxWidth(double width) {
        Unit<Length> unit = _model.getDisplayUnitsAccordingToSystemOfMeasurement(Units.MILLIMETER, Units.INCH);
        _model.setBoxWidth(new Quantity(width, unit));
        _palletStateResetter.resetPalletStateIfNecessary(_model);
        invalidatePatterns();
    }

    /**
     * Mass uses kilograms or pounds; weight triggers neither a reset check nor pattern
     * invalidation.
     */
    public void saveBoxWeight(double weight) {
        Unit<Mass> unit = _model.getDisplayUnitsAccordingToSystemOfMeasurement(Units.KILOGRAM, Units.POUND);
        _model.setBoxWeight(new Quantity(weight, unit));
    }

    /**
     * Stores the base position tied to the pickup point: the live axis position when the
     * installation model has a linear axis, otherwise the configured adjustable stand height. The
     * linear-axis flag is stored as well, and configureBoxViewAccordingToAxisType later branches
     * on it.
     */
    public void recordPickupPointAxisPosition() {
        boolean isLinearAxisUsed = _palletizerConfigurationModel.isPalletizerModelWithLinearAxis();
        _model.setLinearAxisUsed(isLinearAxisUsed);

        if (isLinearAxisUsed) {
            _model.setPickupPointAxisPosition(_linearAxisService.getActualPosition());
        } else {
            _model.setPickupPointAxisPosition(_palletizerConfigurationModel.getPalletizerAdjustableStandHeight());
        }
    }

    /**
     * Mirrors box height: reset check only, no pattern invalidation.
     */
    public void savePalletHeight(double height) {
        Unit<Length> unit = _model.getDisplayUnitsAccordingToSystemOfMeasurement(Units.MILLIMETER, Units.INCH);
        _model.setPalletHeight(new Quantity(height, unit));
        _palletStateResetter.resetPalletStateIfNecessary(_model);
    }

    /**
     * Like box length and width, pallet length and width also invalidate non-empty patterns.
     */
    public void savePalletLength(double length) {
        Unit<Length> unit = _model.getDisplayUnitsAccordingToSystemOfMeasurement(Units.MILLIMETER, Units.INCH);
        _model.setPalletLength(new Quantity(length, unit));
        _palletStateResetter.resetPalletStateIfNecessary(_model);
        invalidatePatterns();
    }

    public void savePalletWidth(double width) {
        Unit<Length> unit = _model.getDisplayUnitsAccordingToSystemOfMeasurement(Units.MILLIMETER, Units.INCH);
        _model.setPalletWidth(new Quantity(width, unit));
        _palletStateResetter.resetPalletStateIfNecessary(_model);
        invalidatePatterns();
    }

    /**
     * The flag is stored before the reset check, so the resetter sees the new active set.
     */
    public void saveFirstPalletActive(boolean isActive) {
        _model.setFirstPalletActive(isActive);
        _palletStateResetter.resetPalletStateIfNecessary(_model);
    }

    public void saveSecondPalletActive(boolean isActive) {
        _model.setSecondPalletActive(isActive);
        _palletStateResetter.resetPalletStateIfNecessary(_model);
    }

    /**
     * LayerService resizes the sequence first, and the view is redrawn from the resulting sequence
     * before the reset check.
     */
    public void saveNumberOfLayers(int numberOfLayers) {
        _layerService.setNumberOfLayers(numberOfLayers, _model);
        _view.updateLayerSequence(_layerService.getLayerSequence(_model));
        _palletStateResetter.resetPalletStateIfNecessary(_model);
    }

    /**
     * Changes the model only, with no view refresh and no reset check.
     */
    public void savePatternForLayer(String patternId, int layerIndex) {
        _layerService.setPatternForLayer(patternId, layerIndex, _model);
    }

    /**
     * The motion, I/O and option setters below store values directly, with no reset check or view
     * refresh.
     */
    public void saveSpeedWithoutPayload(int speed) {
        _model.setSpeedWithoutPayload(speed);
    }

    public void saveSpeedWithPayload(int speed) {
        _model.setSpeedWithPayload(speed);
    }

    public void saveAccelerationWithoutPayload(int acceleration) {
        _model.setAccelerationWithoutPayload(acceleration);
    }

    public void saveAccelerationWithPayload(int acceleration) {
        _model.setAccelerationWithPayload(acceleration);
    }

    public void saveBoxPresenceInput(String inputName) {
        _model.setBoxPresenceInputName(inputName);
    }

    public void saveValidatePalletState(boolean mustValidate) {
        _model.setMustValidatePalletState(mustValidate);
    }

    public void saveCollisionDetectionEnabled(boolean isEnabled) {
        _model.setCollisionDetectionEnabled(isEnabled);
    }

    public void saveVerifyBoxPresenceInput(boolean mustVerify) {
        _model.setMustVerifyBoxPresenceInput(mustVerify);
    }

    /**
     * The rotate button is enabled only while the orientation is locked, and the box image is
     * redrawn to match.
     */
    public void saveBoxFinalOrientationLocked(boolean isBoxFinalOrientationLocked) {
        _model.setBoxFinalOrientationLocked(isBoxFinalOrientationLocked);
        _view.setRotateButtonEnabled(isBoxFinalOrientationLocked);
        configureBoxConfigurationImage();
    }

    public void saveOrthogonalPickPoseAllowed(boolean isOrthogonalPickPoseAllowed) {
        _model.setOrthogonalPickPoseAllowed(isOrthogonalPickPoseAllowed);
    }

    public void saveAdditionalJsonParameters(String additionalJsonParameters) {
        _model.setAdditionalJsonParameters(additionalJsonParameters);
    }

    /**
     * Refreshes the pickup-base display and enables each move-to button only when its waypoint is
     * defined.
     */
    public void onWaypointSetCallback() {
        configureBoxViewAccordingToAxisType();
        _view.setEnableMoveToPickupPoint(_setBoxPickupPointModel.isWaypointDefined());
        _view.setEnableMoveToPalletOneCornerPose(_palletOneCornerPoseModel.isWaypointDefined());
        _view.setEnableMoveToPalletTwoCornerPose(_palletTwoCornerPoseModel.isWaypointDefined());
    }

    public void updatePalletSetup() {
        _view.updatePalletSetup(_model.isFirstPalletActive(), _model.isSecondPalletActive());
    }

    public void updateLastVisibleView(MoveHereUsedPanel moveHereUsedPanel) {
        _moveHereUsedPanel = moveHereUsedPanel;
    }

    public void saveSystemOfMeasurement(SystemOfMeasurement systemOfMeasurement) {
        _model.setDisplaySystemOfMeasurement(systemOfMeasurement);
    }

    /**
     * Switching mode always asks for confirmation, even with no pallet in progress. On
     * confirmation pallet state is reset before the new mode is stored; on refusal the selector is
     * set back to the opposite of the requested value.
     */
    public void saveIsDepalletizing(boolean isDepalletizing) {
        boolean shouldProceed = _view.showInvalidateByPalletizerModeWarning();

        if (shouldProceed) {
            _palletStateService.resetPalletState(_model);
            _model.setDepalletizing(isDepalletizing);
            _view.updateSettingsAccordingToPalletizerMode(isDepalletizing);
        } else {
            _view.setSelectedPalletizerMode(!isDepalletizing);
        }
    }

    /**
     * Refuses while a program runs. Otherwise verifyAxisIsReady may show its own popup and return
     * false. When it passes for an adjustable stand, the base type check then shows the
     * no-linear-axis popup instead of moving.
     */
    public void moveAxisTowardsBoxPickupPoint() {
        if (_programRunningCheck.isProgramRunning()) {
            _view.showProgramRunningError();
        } else if (verifyAxisIsReady()) {
            if(_linearAxisService.getConnectedPalletizerBaseType() != PalletizerBaseType.LINEAR_AXIS) {
                _view.showNoLinearAxisConnectedPopup();
            } else {
                _linearAxisService.move(_model.getPickupPointAxisPosition());
            }
        }
    }

    /**
     * Skipped with no message while a program runs, unlike the move command, which shows an error.
     */
    public void stopAxisMovement() {
        if (!_programRunningCheck.isProgramRunning()) {
            _linearAxisService.stopMovement();
        }
    }

    public void showSetGripPositionHelp() {
        _view.showSetGripPositionHelp();
    }

    /**
     * Units are set first, so whichever panel follows shows values in the right system. A
     * remembered panel is reopened once and then cleared, so later activations fall back to the
     * dashboard.
     */
    private void showView() {
        _view.setSystemOfMeasurement(_model.getDisplaySystemOfMeasurement());

        if (_moveHereUsedPanel == null) {
            showDashboard();
        } else {
            _view.showLastVisiblePanel(_moveHereUsedPanel);
            _moveHereUsedPanel = null;
        }
    }

    /**
     * Installs the box set-listener and activates the pickup waypoint presenter before filling the
     * view; the listener stays until showDashboard removes it.
     */
    private void configureBoxView() {
        _waypointController.setWaypointSetListener(_setWaypointListenerFactory.getListenerFromConfigurable(Configurable.BOX));
        _setWaypointPresenter.onActivated(_setBoxPickupPointModel, _waypointController);
        setBoxConfiguration();
        configureBoxViewAccordingToPalletizerMode();
        configureBoxViewAccordingToAxisType();
        _view.showBoxConfigurationPanel();
    }

    /**
     * Same order as the box view, but with the pallet listener and both corner waypoint models.
     */
    private void configurePalletView() {
        _waypointController.setWaypointSetListener(_setWaypointListenerFactory.getListenerFromConfigurable(Configurable.PALLET));
        _palletsCornerWaypointPresenter.onActivated(_palletOneCornerPoseModel, _palletTwoCornerPoseModel, _waypointController);
        setPalletConfiguration();
        _view.showPalletConfigurationPanel();
    }

    /**
     * Fills the fields from a fresh DTO, enables move-to-pickup only when that waypoint is
     * defined, then draws the orientation image.
     */
    private void setBoxConfiguration() {
        _view.setBoxConfiguration(_dtoFactory.boxConfigurationFromModel(_model));
        _view.setEnableMoveToPickupPoint(_setBoxPickupPointModel.isWaypointDefined());
        configureBoxConfigurationImage();
    }

    private void configureBoxViewAccordingToPalletizerMode() {
        if (_model.isDepalletizing()) {
            _view.configureBoxViewForDepalletizing();
        } else {
            _view.configureBoxViewForPalletizing();
        }
    }

    /**
     * An undefined pickup point wins over everything, then the linear-axis case. Otherwise the
     * pedestal display shows the stored position cast to int, and warns when it differs from the
     * current stand height, e.g. stored 700 against configured 750 gives a warning.
     */
    private void configureBoxViewAccordingToAxisType() {
        if (!_setBoxPickupPointModel.isWaypointDefined()) {
            _view.configureBoxViewForNoDefinedPickupPoint();
        } else if (_model.isLinearAxisUsed()) {
            _view.configureBoxViewForLinearAxisProgram();
        } else {
            boolean showDifferentHeightWarning = _model.getPickupPointAxisPosition() != _palletizerConfigurationModel.getPalletizerAdjustableStandHeight();
            _view.configureBoxViewForPedestalProgram((int)_model.getPickupPointAxisPosition(), showDifferentHeightWarning);
        }
    }

    /**
     * A locked orientation shows the image for the label orientation; an unlocked one shows the
     * image without orientation.
     */
    private void configureBoxConfigurationImage() {
        if (_model.isBoxFinalOrientationLocked()) {
            _view.setBoxConfigurationImageFromOrientation(_model.getLabelOrientation());
        } else {
            _view.setBoxConfigurationImageNoOrientation();
        }
    }

    private void setPalletConfiguration() {
        _view.setPalletConfiguration(_dtoFactory.palletConfigurationDtoFromModel(_model));
        _view.setEnableMoveToPalletOneCornerPose(_palletOneCornerPoseModel.isWaypointDefined());
        _view.setEnableMoveToPalletTwoCornerPose(_palletTwoCornerPoseModel.isWaypointDefined());
    }

    private void setPatternConfiguration() {
        _view.setPatternConfiguration(_dtoFactory.patternConfigurationDtoFromModel(_model));
    }

    /**
     * Input names are read from the service each time settings open, together with the stored
     * settings DTO.
     */
    private void setSettingsConfiguration() {
        _view.configureSettings(_digitalInputService.getInputsName(), _dtoFactory.settingsConfigurationFromModel(_model));
    }

    /**
     * The box state depends only on whether the pickup waypoint is defined, not on the box
     * dimensions.
     */
    private void updateBoxButton() {
        _view.updateBoxButton(
                _dtoFactory.boxConfigurationFromModel(_model),
                _setBoxPickupPointModel.isWaypointDefined() ? ConfigurationState.VALID : ConfigurationState.INVALID
        );
    }

    /**
     * Valid when at least one of the two pallets is active.
     */
    private void updatePalletButton() {
        ConfigurationState configurationState = ConfigurationState.INVALID;
        if (_model.isFirstPalletActive() || _model.isSecondPalletActive()) {
            configurationState = ConfigurationState.VALID;
        }

        _view.updatePalletButton(
                _dtoFactory.palletConfigurationDtoFromModel(_model),
                configurationState
        );
    }

    /**
     * Incomplete patterns give INVALID, which takes precedence over an invalidated used pattern
     * giving UNKNOWN; otherwise the state is VALID.
     */
    private void updatePatternButton() {
        ConfigurationState configurationState = ConfigurationState.VALID;
        if (!hasCompletePatterns()) {
            configurationState = ConfigurationState.INVALID;
        } else if (hasInvalidatedUsedPattern()) {
            configurationState = ConfigurationState.UNKNOWN;
        }

        _view.updatePatternButton(_layerService.getLayerSequence(_model), configurationState);
    }

    private void updateSettingsButton() {
        _view.updateSettingsButton(_dtoFactory.motionConfigurationFromModel(_model));
    }

    /**
     * Same test as the pallet button's validity; its result is passed to showDashboardPanel.
     */
    private boolean isPalletConfigurationsDone() {
        return _model.isFirstPalletActive() || _model.isSecondPalletActive();
    }

    private boolean hasCompletePatterns() {
        return _layerService.areUsedPatternsComplete(_model);
    }

    private boolean hasInvalidatedUsedPattern() {
        return _layerService.hasInvalidatedUsedPattern(_model);
    }

    private boolean isPalletInProgress() {
        return _palletStateService.isAPalletInProgress(_model);
    }

    /**
     * Sets each pattern's flag to whether it has content, so a non-empty pattern becomes
     * invalidated and an empty one has its flag cleared.
     */
    private void invalidatePatterns() {
        _layerService.setPatternInvalidated(PATTERN_A_NAME, !_layerService.isPatternEmpty(PATTERN_A_NAME, _model), _model);
        _layerService.setPatternInvalidated(PATTERN_B_NAME, !_layerService.isPatternEmpty(PATTERN_B_NAME, _model), _model);
    }

    /**
     * Checks the connected base against the installation model and reports at most one problem per
     * call through a popup. A linear axis needs a linear-axis installation, a released brake and
     * homing, checked in that order. An adjustable stand needs a non-linear-axis installation.
     * NONE shows the not-scanned popup, and any other base type returns false silently.
     */
    public boolean verifyAxisIsReady() {
        boolean isAxisReady = false;
        boolean installationWithLinearAxis = _palletizerConfigurationModel.isPalletizerModelWithLinearAxis();

        switch (_linearAxisService.getConnectedPalletizerBaseType()) {
            case LINEAR_AXIS:
                if (!installationWithLinearAxis) {
                    _view.showWrongModelInInstallationPopup();
                    // Leaving the switch here keeps isAxisReady false, so later checks are
                    // skipped.
                    break;
                }

                AxisStatus linearAxisDriveStatus = _linearAxisService.getLinearAxisDriveStatus();
                if (!linearAxisDriveStatus.isBrakeReleased()) {
                    _view.showAxisBrakeNotReleasedError();
                    break;
                } else if (!_linearAxisService.isHomed()) {
                    _view.showAxisNotHomedError();
                    break;
                }
                isAxisReady = true;
                break;
            case ADJUSTABLE_STAND:
                if (installationWithLinearAxis) {
                    _view.showWrongModelInInstallationPopup();
                    break;
                }
                isAxisReady = true;
                break;
            case NONE:
                _view.showPalletizerBaseNotScannedPopup();
                break;
            default:
                break;
        }

        return isAxisReady;
    }

    /**
     * Moves one step clockwise from the current label orientation and redraws with the new value,
     * without going through configureBoxConfigurationImage.
     */
    public void rotateLabelOrientation() {
        Orientation newOrientation = _model.getLabelOrientation().getNewClockwiseOrientation();
        _model.setLabelOrientation(newOrientation);
        _view.setBoxConfigurationImageFromOrientation(newOrientation);
    }

    public void showWristTooCloseToLimitPopup() {
        _view.showWristTooCloseToLimitPopup();
    }

    public void showDifferentHeightWarning() {
        _view.showDifferentHeightWarning();
    }

    public void saveIsCollaborativeSetup(boolean isSelected) {
        _model.setCollaborativeSetup(isSelected);
    }
}
