/*
 * Builds the contact offset checklist through a Guice injector whose feature dependencies are
 * mocks, attaches it to a checklist service and checks item states and item actions. The stubs in
 * setUp make all the stubbed checks succeed for feature "f". Each test then flips single stubs.
 * Item states only change when refresh() runs the update runnables, so a test must call refresh()
 * after changing stubs and before reading any state. Item 0 carries the execute-sequence action
 * and item 1 an action that moves the robot. Item 2 reports unmet preconditions when item 0 fails.
 */
package com.albevan.copilot.core.features.contactOffset.services.factories;

import com.albevan.copilot.core.commons.checklist.gui.ChecklistView;
import com.albevan.copilot.core.commons.checklist.infra.ChecklistService;
import com.albevan.copilot.core.commons.checklist.infra.factories.ChecklistServiceFactory;
import com.albevan.copilot.core.commons.checklist.model.*;
import com.albevan.copilot.core.commons.input.ProgramStartValidator;
import com.albevan.copilot.core.commons.pose.NamedPoseProvider;
import com.albevan.copilot.core.commons.pose.infra.CurrentPoseProvider;
import com.albevan.copilot.core.commons.program.ProgramRunningCheck;
import com.albevan.copilot.core.features.contactOffset.gui.*;
import com.albevan.copilot.core.features.contactOffset.models.*;
import com.albevan.copilot.core.features.contactOffset.services.*;
import com.albevan.robot.core.AlbevanPose;
import com.albevan.robot.core.robotMovement.MoveToPoseController;
import com.google.inject.*;
import org.junit.*;
import org.mockito.InOrder;
import org.mockito.invocation.InvocationOnMock;
import org.mockito.stubbing.Answer;

import java.util.*;

import static org.junit.Assert.*;
import static org.mockito.Mockito.*;

public class ContactOffsetChecklistModelFactoryTest {

    private final ContactOffsetModel _model = mock(ContactOffsetModel.class);
    private final ContactOffsetSharedModel _shared = mock(ContactOffsetSharedModel.class);
    private final NamedPoseProvider _poses = mock(NamedPoseProvider.class);
    private final MoveToPoseController _mover = mock(MoveToPoseController.class);
    private final CurrentPoseProvider _current = mock(CurrentPoseProvider.class);
    private final TeachingModeService _teaching = mock(TeachingModeService.class);
    private final ContactOffsetView _view = mock(ContactOffsetView.class);
    /**
     * The one pose returned by the shared model, the named-pose provider and the current-pose
     * provider, so every pose lookup yields this same instance.
     */
    private final AlbevanPose _pose = new AlbevanPose(0.1, 0.2, 0.3, 0, 0, 0);
    private Injector _injector;
    private ChecklistModel _checklist;
    private ChecklistService _service;

    @Before
    public void setUp() {
        // Only constructor dependencies are bound; the view, the teaching service and the strings
        // reach the code as method arguments. ProgramRunningCheck and ProgramStartValidator are
        // unstubbed mocks, so their boolean queries return false.
        _injector = Guice.createInjector(new AbstractModule() {
            @Override
            protected void configure() {
                bind(ContactOffsetModel.class).toInstance(_model);
                bind(ContactOffsetSharedModel.class).toInstance(_shared);
                bind(NamedPoseProvider.class).toInstance(_poses);
                bind(MoveToPoseController.class).toInstance(_mover);
                bind(CurrentPoseProvider.class).toInstance(_current);
                bind(ProgramRunningCheck.class).toInstance(mock(ProgramRunningCheck.class));
                bind(ProgramStartValidator.class).toInstance(mock(ProgramStartValidator.class));
            }
        });
        when(_model.getFeatureToOffset()).thenReturn("f");
        when(_model.hasReference()).thenReturn(true);
        when(_model.hasExecutedSinceLoad()).thenReturn(true);
        when(_shared.getLastContactOffsetFeaturePose("f")).thenReturn(_pose);
        when(_poses.namedPoseExists("f")).thenReturn(true);
        when(_poses.getPoseFromName("f")).thenReturn(_pose);
        when(_current.getCurrentPose()).thenReturn(_pose);
        when(_view.getChecklistView()).thenReturn(mock(ChecklistView.class));
        ContactOffsetChecklistStrings strings = mock(ContactOffsetChecklistStrings.class);
        when(strings.getExecuteSequenceActionText()).thenReturn("run");
        // The first test expects the presenter it later fetches from this same injector to be the
        // one that this checklist's sequence action drives.
        _checklist = _injector.getInstance(ContactOffsetChecklistModelFactory.class).create(strings);
        _service = _injector.getInstance(ChecklistServiceFactory.class).create();
        _service.setModel(_checklist);
    }

    /**
     * Runs each item's update runnable and then reports that item by index to the service, in list
     * order, so item states and the overall state reflect the current stubs.
     */
    private void refresh() {
        List<ChecklistItem> items = _checklist.getItems();
        for (int i = 0; i < items.size(); i++) {
            items.get(i).getUpdateRunnable().run();
            _service.itemUpdated(i, items.get(i));
        }
    }

    /**
     * Item 0's action is cast to ExecuteSequenceAction; the cast throws if another action type
     * comes first.
     */
    private ExecuteSequenceAction sequenceAction() {
        return (ExecuteSequenceAction) _checklist.getItems().get(0).getAction();
    }

    @Test
    public void checklistSequenceActionRunsTheContactOffsetPresenterSingleton() {
        final ContactOffsetPresenter presenter = _injector.getInstance(ContactOffsetPresenter.class);
        presenter.setView(_view);
        presenter.onActivated(_model, _shared, mock(FeaturePositionDelimiterService.class), Arrays.asList("f"),
                _teaching, _service);
        // With every stub succeeding, refresh drives the whole checklist to PASSED, and the view
        // must be told it cannot switch to teaching mode before it is told that it can.
        refresh();
        assertEquals(ChecklistState.PASSED, _checklist.getState());
        InOrder inOrder = inOrder(_view);
        inOrder.verify(_view).setCanSwitchToTeachingMode(false);
        inOrder.verify(_view).setCanSwitchToTeachingMode(true);

        final ExecuteSequenceAction action = sequenceAction();
        assertEquals("run", action.getActionText());
        // The answer checks that the action reports executing while the touch program runs, and
        // returns a result built with true, which must reach postProgramRunTask(true) without
        // calling saveTouches.
        when(_teaching.runTouchProgram()).thenAnswer(new Answer<ProgramExecutionResult>() {
            @Override
            public ProgramExecutionResult answer(InvocationOnMock invocation) {
                assertTrue(action.isExecuting());
                return new ProgramExecutionResult(true, null);
            }
        });
        // execute() runs synchronously here: once it returns, executing is false and the popup has
        // been called with false and this very presenter.
        action.execute();
        assertFalse(action.isExecuting());
        verify(_view).showTouchSequenceExecutingPopup(false, presenter);
        verify(_teaching).postProgramRunTask(true);
        verify(_teaching, never()).saveTouches();

        // Item 1's action moves the robot to the single stubbed pose.
        _checklist.getItems().get(1).getAction().execute();
        verify(_mover).moveRobotToPose(_pose);
    }

    @Test
    public void sequenceCheckNeedsRunSinceLoadAndNamedPose() {
        // With no run since load, item 0 fails but keeps its action enabled so the sequence can
        // still be run, item 2 reports PRE_CONDITIONS_NOT_MET and the overall state is FAILED.
        when(_model.hasExecutedSinceLoad()).thenReturn(false);
        refresh();
        assertEquals(ChecklistState.FAILED, _checklist.getItems().get(0).getState());
        assertTrue(sequenceAction().isActionEnabled());
        assertEquals(ChecklistState.PRE_CONDITIONS_NOT_MET, _checklist.getItems().get(2).getState());
        assertEquals(ChecklistState.FAILED, _checklist.getState());

        when(_model.hasExecutedSinceLoad()).thenReturn(true);
        // A run since load is not enough once the named pose for "f" is missing: item 0 still
        // fails and its action is now disabled.
        when(_poses.namedPoseExists("f")).thenReturn(false);
        refresh();
        assertEquals(ChecklistState.FAILED, _checklist.getItems().get(0).getState());
        assertFalse(sequenceAction().isActionEnabled());
    }
}
