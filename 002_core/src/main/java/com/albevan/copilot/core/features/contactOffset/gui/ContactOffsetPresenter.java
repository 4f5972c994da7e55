/*
 * Drives the contact offset screen: it reads a feature-offset model and a shared model, asks
 * services to change them, and pushes the results to a view through syncViewToModel and
 * updateControlsEnabledState. setView must come before onActivated, which stores the model and
 * services, wires the checklist presenter and registers for checklist events that onDeactivated
 * removes again. Controls are locked while a program runs, and teaching mode may be entered only
 * with no reference or a passed checklist. The touch program runs on a new thread after a
 * validation popup, and its result decides whether touches are saved.
 */
package com.albevan.copilot.core.features.contactOffset.gui;

import com.albevan.copilot.core.commons.checklist.infra.ChecklistModelListener;
import com.albevan.copilot.core.commons.checklist.infra.ChecklistPresenter;
import com.albevan.copilot.core.commons.checklist.infra.ChecklistService;
import com.albevan.copilot.core.commons.checklist.model.ChecklistModel;
import com.albevan.copilot.core.commons.checklist.model.ChecklistState;
import com.albevan.copilot.core.commons.input.ProgramStartValidator;
import com.albevan.copilot.core.commons.pose.NamedPoseProvider;
import com.albevan.copilot.core.commons.program.ProgramRunningCheck;
import com.albevan.copilot.core.features.contactOffset.models.ContactOffsetModel;
import com.albevan.copilot.core.features.contactOffset.models.ContactOffsetSharedModel;
import com.albevan.copilot.core.features.contactOffset.services.FeaturePositionDelimiterService;
import com.albevan.copilot.core.features.contactOffset.services.ProgramExecutionResult;
import com.albevan.copilot.core.features.contactOffset.services.TeachingModeService;
import com.albevan.robot.core.robotMovement.MoveToPoseController;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;
import javax.inject.Singleton;

@Singleton
public class ContactOffsetPresenter implements ChecklistModelListener {

    /**
     * This field and the other services are set only by onActivated and are null before it.
     */
    private ContactOffsetModel _model;
    private ContactOffsetSharedModel _sharedModel;
    private FeaturePositionDelimiterService _featurePositionDelimiterService;
    private TeachingModeService _teachingModeService;
    private ContactOffsetView _view;
    private final MoveToPoseController _moveToPoseController;
    private ProgramRunningCheck _programRunningCheck;
    private ChecklistService _checklistService;
    private ChecklistPresenter _checklistPresenter;
    private NamedPoseProvider _namedPoseProvider;
    /**
     * Feature the user asked for but not yet written to the model; onFeatureSelected commits it,
     * and onFeatureChangeCancelled leaves the model unchanged.
     */
    private String _newRequestedFeatureName;
    /**
     * Starts empty; onActivated replaces it with the caller's list object itself, which later list
     * refreshes reuse.
     */
    private List<String> _featureNames;

    private final ProgramStartValidator _programStartValidator;

    @Inject
    public ContactOffsetPresenter(MoveToPoseController moveToPoseController, ProgramRunningCheck programRunningCheck,
                                  ChecklistPresenter checklistPresenter, NamedPoseProvider namedPoseProvider, ProgramStartValidator programStartValidator) {
        _moveToPoseController = moveToPoseController;
        _programRunningCheck = programRunningCheck;
        _checklistPresenter = checklistPresenter;
        _namedPoseProvider = namedPoseProvider;
        _featureNames = new ArrayList<>();
        _programStartValidator = programStartValidator;
    }

    /**
     * Order matters: the model must be stored before getFeatureToOffset reads it, and the view
     * must already be set because its checklist view is handed on here. Each call registers this
     * presenter with the checklist service again, and onDeactivated removes it.
     */
    public void onActivated(ContactOffsetModel model, ContactOffsetSharedModel sharedModel,
                            FeaturePositionDelimiterService featurePositionDelimiterService, List<String> featureNames,
                            TeachingModeService teachingModeService, ChecklistService checklistService) {
        _model = model;
        _sharedModel = sharedModel;
        _featurePositionDelimiterService = featurePositionDelimiterService;
        _teachingModeService = teachingModeService;
        _checklistService = checklistService;
        _featureNames = featureNames;
        // The pending choice starts as the model's current feature, so committing without a new
        // request keeps it.
        _newRequestedFeatureName = getFeatureToOffset();

        _checklistPresenter.onActivated(_view.getChecklistView(), checklistService);
        _checklistService.addModelListener(this);
        initializeFeatureSelection(featureNames);
        syncViewToModel();
    }

    /**
     * Precondition: onActivated has run, since the checklist service is only set there.
     */
    public void onDeactivated() {
        _checklistPresenter.onDeactivated();
        _checklistService.removeModelListener(this);
    }

    public void setView(ContactOffsetView view) {
        _view = view;
    }

    /**
     * Without a license a running touch program is stopped, then enabled states are refreshed.
     */
    public void updateLicenseView(boolean licenseDetected, boolean visible) {
        _view.setLicenseErrorViewVisibility(licenseDetected, visible);
        stopTouchProgramIfNeeded(licenseDetected);
        updateControlsEnabledState();
    }

    public void setTeachingMode(boolean teachingMode) {
        _teachingModeService.setTeachingMode(teachingMode);
        showCorrectPanel();
    }

    /**
     * The change applies at once when no feature was set yet or no child nodes need updating;
     * otherwise a warning is shown and the choice waits for onFeatureSelected or
     * onFeatureChangeCancelled.
     */
    public void onFeatureChangeRequested(String featureName) {
        _newRequestedFeatureName = featureName;

        if (getFeatureToOffset().isEmpty() || !_featurePositionDelimiterService.hasChildrenToUpdate()) {
            onFeatureSelected(false);
        } else {
            _view.setRecursiveFeatureToOffsetWarningVisible(true);
        }
    }

    /**
     * Commits the pending feature to model and service, with updateMoveNodes passed on, and hides
     * the warning only after the view is synced.
     */
    public void onFeatureSelected(boolean updateMoveNodes) {
        _model.setFeatureToOffset(_newRequestedFeatureName);
        _featurePositionDelimiterService.updateFeatureName(_newRequestedFeatureName, updateMoveNodes);
        updateAllowOffsetSelection();
        syncViewToModel();
        _view.setRecursiveFeatureToOffsetWarningVisible(false);
    }

    /**
     * The model was never changed, so the view selection is put back to its feature; the pending
     * name stays until the next request.
     */
    public void onFeatureChangeCancelled() {
        _view.setRecursiveFeatureToOffsetWarningVisible(false);
        _view.setSelectedFeature(getFeatureToOffset(), true);
    }

    /**
     * Both add actions work on the feature stored in the model, not on a pending one.
     */
    public void addTranslation() {
        _featurePositionDelimiterService.addTranslation(getFeatureToOffset());
        syncViewToModel();
    }

    public void addOrientation() {
        _featurePositionDelimiterService.addOrientation(getFeatureToOffset());
        syncViewToModel();
    }

    public void onStopRobotMovement() {
        _moveToPoseController.stopCurrentMoveToPose();
    }

    /**
     * Without a reference the request is ignored.
     */
    public void onMoveToReferencePosition() {
        if (hasReference()) {
            _moveToPoseController.moveRobotToPose(_model.getReferenceFeaturePose());
        }
    }

    /**
     * Needs both a reference and a contact offset feature stored in the shared model for the
     * current feature.
     */
    public void onMoveToLastOffsetPosition() {
        if (hasReference() && hasOffsetFeature()) {
            _moveToPoseController.moveRobotToPose(_sharedModel.getLastContactOffsetFeaturePose(getFeatureToOffset()));
        }
    }

    /**
     * Returns early until both view and model exist, so it does nothing before activation. Panel
     * first, then teaching-mode permission, feature selection, enabled states and the sequence
     * warning.
     */
    public void syncViewToModel() {
        if (_view == null || _model == null) {
            return;
        }

        showCorrectPanel();
        updateCanSwitchToTeachingMode();
        setSelectedFeatureFromModel();
        updateControlsEnabledState();
        updateSequenceWarningVisible();
    }

    /**
     * Updates the enabled state of the controls according to the program running state.
     */
    public void updateControlsEnabledState() {
        if (_view == null || _model == null) {
            return;
        }
        updateAllowFeatureSelection();
        updateAllowOffsetSelection();
        updateAllowModifySequence();
    }

    /**
     * Either checklist event can change the state that decides whether teaching mode may be
     * entered.
     */
    @Override
    public void checklistModelChanged(ChecklistModel model) {
        updateCanSwitchToTeachingMode();
    }

    @Override
    public void checklistStateChanged(ChecklistState newState) {
        updateCanSwitchToTeachingMode();
    }

    /**
     * True when there is no reference; with a reference, only when the checklist model's state is
     * PASSED, so any other state blocks the switch.
     */
    public boolean canSwitchToTeachingModeSafely() {
        return !_model.hasReference() ||
                (_model.hasReference() && _checklistService.getModel().getState() == ChecklistState.PASSED);
    }

    /**
     * Only the popups run on the caller's thread; the program itself runs on a new unnamed thread,
     * always with saveReference true, so the caller isn't blocked while it executes.
     */
    public void runTouchSequenceProgram() {
        if (_programStartValidator.isValid()) {
            boolean isValid = _view.showValidationPopup();
            if (isValid) {
                new Thread(new Runnable() {
                    @Override
                    public void run() {
                        runTouchSequenceProgram(true);
                    }
                }).start();
            }
        } else {
            _view.showInvalidProgramStatePopup();
        }
    }

    /**
     * Waits for runTouchProgram to return, then closes the executing popup. Touches are saved only
     * on success, when saveReference is true and the user confirms; a failed result must carry an
     * exception, whose message is shown. postProgramRunTask receives the success flag in both
     * cases.
     */
    public void runTouchSequenceProgram(boolean saveReference) {
        ProgramExecutionResult programExecutionResult = _teachingModeService.runTouchProgram();
        _view.showTouchSequenceExecutingPopup(false, this);

        if (programExecutionResult.isSuccess()) {
            if (saveReference && _view.askTouchSequenceConfirmation()) {
                _teachingModeService.saveTouches();
            }
        } else {
            _view.showProgramExecutionFailed(programExecutionResult.getProgramExecutionException().getMessage());
        }

        _teachingModeService.postProgramRunTask(programExecutionResult.isSuccess());
    }

    /**
     * Closes the executing popup right after the stop request, whatever the run thread is doing.
     */
    public void stopTestProgram() {
        _teachingModeService.stopTouchProgram();
        _view.showTouchSequenceExecutingPopup(false, this);
    }

    public void showTouchSequenceExecutingPopup() {
        _view.showTouchSequenceExecutingPopup(true, this);
    }

    private void updateCanSwitchToTeachingMode() {
        _view.setCanSwitchToTeachingMode(canSwitchToTeachingModeSafely());
    }

    /**
     * An empty entry is offered only while the model has no feature to offset, so once one is
     * chosen the list no longer contains a blank.
     */
    private void initializeFeatureSelection(List<String> featureNames) {
        boolean addEmptyValue = getFeatureToOffset().isEmpty();
        _view.updateFeatureList(featureNames, addEmptyValue);
    }


    // don't allow sequence modification while a program is running
    private void updateAllowModifySequence() {
        // While a program runs, both the checklist actions and sequence editing are locked; both
        // are read from the same running check.
        _checklistPresenter.forceAllActionsDisabled(_programRunningCheck.isProgramRunning());
        _view.enableModifySequence(!_programRunningCheck.isProgramRunning());
    }

    /**
     * Offset controls need a non-empty feature that names an existing pose and no running program;
     * teaching also needs a valid touch program.
     */
    private void updateAllowOffsetSelection() {
        boolean enabled = validateSelectedFeaturePoint() &&
                !_programRunningCheck.isProgramRunning();
        _view.enableOffsetSelection(enabled);
        _view.enableOffsetTeaching(enabled && _teachingModeService.isTouchProgramValid());
    }

    /**
     * The null check must come before isEmpty.
     */
    private boolean validateSelectedFeaturePoint() {
        String featureToOffset = getFeatureToOffset();
        return featureToOffset != null &&
                !featureToOffset.isEmpty() &&
                _namedPoseProvider.namedPoseExists(featureToOffset);
    }

    private void updateAllowFeatureSelection() {
        _view.enableFeatureSelection(!_programRunningCheck.isProgramRunning());
    }

    private void updateSequenceWarningVisible() {
        _view.setSequenceWarningVisible(!_teachingModeService.containsOnlyValidChildren());
    }

    /**
     * Rebuilding the list first makes the empty entry match the model before selection; the second
     * argument tells the view whether the name is an existing named pose.
     */
    private void setSelectedFeatureFromModel() {
        String featureName = getFeatureToOffset();
        initializeFeatureSelection(_featureNames); // refresh the feature list before selecting
        _view.setSelectedFeature(featureName, _namedPoseProvider.namedPoseExists(featureName));
    }

    private String getFeatureToOffset() {
        return _model.getFeatureToOffset();
    }

    private boolean hasReference() {
        return _model.hasReference();
    }

    private boolean hasOffsetFeature() {
        return _sharedModel.hasContactOffsetFeature(getFeatureToOffset());
    }

    /**
     * Teaching mode wins over an existing reference; with neither, the welcome screen shows.
     */
    private void showCorrectPanel() {
        if (_model.isTeachingMode()) {
            _view.showTeachingModeScreen();
        } else if (_model.hasReference()) {
            _view.showTeachedContactOffsetModeScreen();
        } else {
            _view.showWelcomeScreen();
        }
    }

    /**
     * If no license detected make sure running touch program is stopped.
     */
    private void stopTouchProgramIfNeeded(boolean licenseDetected) {

        if (!licenseDetected) {
            _teachingModeService.stopTouchProgram();
        }
    }
}
