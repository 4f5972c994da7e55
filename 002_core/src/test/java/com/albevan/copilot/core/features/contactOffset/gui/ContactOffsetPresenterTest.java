/*
 * Tests the contact offset presenter against mocked models, view, teaching service and delimiter,
 * and a real checklist service built by Guice. The fixture feature "f" exists as a named pose, and
 * the touch program and its children start out valid. Each test calls activate with the feature
 * list f, g. It then changes one stub at a time and re-triggers the presenter to check which
 * screen, controls or actions follow.
 */
package com.albevan.copilot.core.features.contactOffset.gui;

import com.albevan.copilot.core.commons.checklist.gui.ChecklistView;
import com.albevan.copilot.core.commons.checklist.infra.ChecklistService;
import com.albevan.copilot.core.commons.checklist.infra.factories.ChecklistServiceFactory;
import com.albevan.copilot.core.commons.checklist.model.*;
import com.albevan.copilot.core.commons.checklist.presets.items.PoseComparisonCheckFactory;
import com.albevan.copilot.core.commons.input.ProgramStartValidator;
import com.albevan.copilot.core.commons.pose.NamedPoseProvider;
import com.albevan.copilot.core.commons.program.ProgramRunningCheck;
import com.albevan.copilot.core.features.contactOffset.models.*;
import com.albevan.copilot.core.features.contactOffset.services.*;
import com.albevan.robot.core.AlbevanPose;
import com.albevan.robot.core.robotMovement.MoveToPoseController;
import com.google.inject.*;
import org.junit.*;

import java.util.Arrays;

import static org.junit.Assert.*;
import static org.mockito.Mockito.*;

public class ContactOffsetPresenterTest {

    private final ContactOffsetModel _model = mock(ContactOffsetModel.class);
    private final ContactOffsetSharedModel _shared = mock(ContactOffsetSharedModel.class);
    private final NamedPoseProvider _poses = mock(NamedPoseProvider.class);
    private final MoveToPoseController _mover = mock(MoveToPoseController.class);
    private final ProgramRunningCheck _running = mock(ProgramRunningCheck.class);
    private final ProgramStartValidator _validator = mock(ProgramStartValidator.class);
    private final TeachingModeService _teaching = mock(TeachingModeService.class);
    private final FeaturePositionDelimiterService _delimiter = mock(FeaturePositionDelimiterService.class);
    private final ContactOffsetView _view = mock(ContactOffsetView.class);
    private final ChecklistView _checklistView = mock(ChecklistView.class);
    /**
     * A real service, so checklist state changes go through its own update and notification path.
     */
    private ChecklistService _service;
    private ContactOffsetPresenter _presenter;

    @Before
    public void setUp() {
        Injector injector = Guice.createInjector(new AbstractModule() {
            @Override
            protected void configure() {
                bind(NamedPoseProvider.class).toInstance(_poses);
                bind(MoveToPoseController.class).toInstance(_mover);
                bind(ProgramRunningCheck.class).toInstance(_running);
                bind(ProgramStartValidator.class).toInstance(_validator);
            }
        });
        // The presenter reaches the checklist view through the main view, so this stub is needed
        // before activation.
        when(_view.getChecklistView()).thenReturn(_checklistView);
        when(_model.getFeatureToOffset()).thenReturn("f");
        when(_poses.namedPoseExists("f")).thenReturn(true);
        when(_teaching.isTouchProgramValid()).thenReturn(true);
        when(_teaching.containsOnlyValidChildren()).thenReturn(true);
        // The factory builds the service; the "ok"/"ko" model is set so that items can be added
        // and states changed.
        _service = injector.getInstance(ChecklistServiceFactory.class).create();
        _service.setModel(new ChecklistModel("ok", "ko"));
        _presenter = injector.getInstance(ContactOffsetPresenter.class);
        _presenter.setView(_view);
    }

    private void activate() {
        _presenter.onActivated(_model, _shared, _delimiter, Arrays.asList("f", "g"), _teaching, _service);
    }

    @Test
    public void panelFollowsTeachingModeThenReference() {
        activate();
        // With no reference and teaching mode off, activation shows the welcome screen.
        verify(_view).showWelcomeScreen();
        when(_model.hasReference()).thenReturn(true);
        _presenter.syncViewToModel();
        verify(_view).showTeachedContactOffsetModeScreen();
        when(_model.isTeachingMode()).thenReturn(true);
        // Teaching mode is forwarded to the service, and its screen wins over the taught screen,
        // which was shown only once by the earlier sync.
        _presenter.setTeachingMode(true);
        verify(_teaching).setTeachingMode(true);
        verify(_view).showTeachingModeScreen();
        verify(_view, times(1)).showTeachedContactOffsetModeScreen();
    }

    @Test
    public void controlsEnabledOnlyWhenProgramStoppedAndFeatureValid() {
        // Invalid child nodes only raise the sequence warning; the controls below still come up
        // enabled.
        when(_teaching.containsOnlyValidChildren()).thenReturn(false);
        activate();
        verify(_view).enableFeatureSelection(true);
        verify(_view).enableOffsetSelection(true);
        verify(_view).enableOffsetTeaching(true);
        verify(_view).enableModifySequence(true);
        verify(_checklistView).setForceAllActionsDisabled(false);
        verify(_view).setSequenceWarningVisible(true);

        // An invalid touch program disables only offset teaching; offset selection is enabled
        // again, for its second true call.
        when(_teaching.isTouchProgramValid()).thenReturn(false);
        _presenter.updateControlsEnabledState();
        verify(_view, times(2)).enableOffsetSelection(true);
        verify(_view).enableOffsetTeaching(false);

        // A running program locks feature selection, offset selection, sequence editing and every
        // checklist action.
        when(_running.isProgramRunning()).thenReturn(true);
        _presenter.updateControlsEnabledState();
        verify(_view).enableFeatureSelection(false);
        verify(_view).enableOffsetSelection(false);
        verify(_view).enableModifySequence(false);
        verify(_checklistView).setForceAllActionsDisabled(true);

        when(_running.isProgramRunning()).thenReturn(false);
        // Once stopped, a missing named pose for "f" is enough to disable offset selection.
        when(_poses.namedPoseExists("f")).thenReturn(false);
        _presenter.updateControlsEnabledState();
        verify(_view, times(2)).enableOffsetSelection(false);
    }

    @Test
    public void teachingModeSwitchNeedsPassedChecklistOnceTaught() {
        when(_model.hasReference()).thenReturn(true);
        activate();
        // With a reference but the checklist not yet passed, switching to teaching mode is
        // refused.
        verify(_view).setCanSwitchToTeachingMode(false);
        AlbevanPose pose = new AlbevanPose(1, 2, 3, 0, 0, 0);
        // Comparing a pose with itself passes. Running the item and reporting index 0 lets the
        // service recompute state and notify the presenter.
        ChecklistItem item = new PoseComparisonCheckFactory().create("same", pose, pose, true, false);
        _service.getModel().addItem(item);
        item.getUpdateRunnable().run();
        _service.itemUpdated(0, item);
        verify(_view).setCanSwitchToTeachingMode(true);

        // A failed checklist blocks the switch only while a reference exists; without one the
        // switch is allowed.
        _service.getModel().setState(ChecklistState.FAILED);
        assertFalse(_presenter.canSwitchToTeachingModeSafely());
        when(_model.hasReference()).thenReturn(false);
        assertTrue(_presenter.canSwitchToTeachingModeSafely());
    }

    @Test
    public void featureChangeAsksConfirmationOnlyWhenChildrenNeedUpdate() {
        when(_poses.namedPoseExists("f")).thenReturn(false);
        activate();
        when(_delimiter.hasChildrenToUpdate()).thenReturn(true);
        // Children that need updating make the request show a warning and defer the model change
        // until confirmed.
        _presenter.onFeatureChangeRequested("g");
        verify(_view).setRecursiveFeatureToOffsetWarningVisible(true);
        verify(_model, never()).setFeatureToOffset(anyString());
        _presenter.onFeatureChangeCancelled();
        // Cancelling puts the view selection back on the current feature "f".
        verify(_view).setSelectedFeature("f", true);
        _presenter.onFeatureChangeRequested("g");
        // Confirming applies the pending "g" and renames recursively (true).
        _presenter.onFeatureSelected(true);
        verify(_model).setFeatureToOffset("g");
        verify(_delimiter).updateFeatureName("g", true);

        when(_delimiter.hasChildrenToUpdate()).thenReturn(false);
        // Without children to update, the change is applied at once with a non-recursive rename.
        _presenter.onFeatureChangeRequested("h");
        verify(_model).setFeatureToOffset("h");
        verify(_delimiter).updateFeatureName("h", false);
    }

    @Test
    public void touchRunSavesOnConfirmedSuccessAndReportsFailure() {
        activate();
        // A failed run shows the exception message and runs the post-run task with false.
        when(_teaching.runTouchProgram()).thenReturn(new ProgramExecutionResult(false, new Exception("no touch")));
        _presenter.runTouchSequenceProgram(true);
        verify(_view).showProgramExecutionFailed("no touch");
        verify(_teaching).postProgramRunTask(false);

        when(_teaching.runTouchProgram()).thenReturn(new ProgramExecutionResult(true, null));
        // A successful run that the user confirms saves the touches.
        when(_view.askTouchSequenceConfirmation()).thenReturn(true);
        _presenter.runTouchSequenceProgram(true);
        verify(_teaching).saveTouches();

        // The no-argument variant checks the start validator first; here it is invalid, so only
        // the popup appears.
        _presenter.runTouchSequenceProgram();
        verify(_view).showInvalidProgramStatePopup();
        when(_validator.isValid()).thenReturn(true);
        when(_view.showValidationPopup()).thenReturn(true);
        _presenter.runTouchSequenceProgram();
        // The run happens off the test thread, hence the timeouts. The counts of two include the
        // earlier successful run.
        verify(_teaching, timeout(2000).times(2)).postProgramRunTask(true);
        verify(_teaching, timeout(2000).times(2)).saveTouches();

        _presenter.updateLicenseView(true, true);
        verify(_teaching, never()).stopTouchProgram();
        // Passing false as the first argument stops the touch program; true leaves it running.
        _presenter.updateLicenseView(false, true);
        verify(_teaching).stopTouchProgram();
    }

    @Test
    public void moveToLastOffsetNeedsReferenceAndOffsetPose() {
        activate();
        AlbevanPose pose = new AlbevanPose(1, 2, 3, 0, 0, 0);
        when(_shared.getLastContactOffsetFeaturePose("f")).thenReturn(pose);
        when(_shared.hasContactOffsetFeature("f")).thenReturn(true);
        _presenter.onMoveToLastOffsetPosition();
        _presenter.onMoveToReferencePosition();
        // Without a reference, neither move reaches the robot, even though an offset pose is
        // stored.
        verify(_mover, never()).moveRobotToPose(any(AlbevanPose.class));
        when(_model.hasReference()).thenReturn(true);
        _presenter.onMoveToLastOffsetPosition();
        // With a reference, the robot moves to the stored last offset pose for "f".
        verify(_mover).moveRobotToPose(pose);
    }
}
