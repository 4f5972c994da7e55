/*
 * Exercises the checklist end to end. Items built by hand or through injected factories go into a
 * ChecklistModel behind a ChecklistService, which is then run either by start or synchronously by
 * refresh. Pose readings, named poses and moves come from Mockito mocks bound in Guice. Each test
 * stubs what the robot reports, then checks item and model states, descriptions, listener calls
 * and the calls the presenter makes on the mocked view.
 */
package com.albevan.copilot.core.commons.checklist.infra;

import com.albevan.copilot.core.commons.checklist.gui.ChecklistView;
import com.albevan.copilot.core.commons.checklist.infra.factories.ChecklistServiceFactory;
import com.albevan.copilot.core.commons.checklist.model.ChecklistItem;
import com.albevan.copilot.core.commons.checklist.model.ChecklistModel;
import com.albevan.copilot.core.commons.checklist.model.ChecklistState;
import com.albevan.copilot.core.commons.checklist.presets.actions.MoveRobotToPoseAction;
import com.albevan.copilot.core.commons.checklist.presets.actions.MoveRobotToPoseActionFactory;
import com.albevan.copilot.core.commons.checklist.presets.items.NamedPoseToPoseComparisonCheck;
import com.albevan.copilot.core.commons.checklist.presets.items.NamedPoseToPoseComparisonCheckFactory;
import com.albevan.copilot.core.commons.checklist.presets.items.PoseComparisonCheck;
import com.albevan.copilot.core.commons.checklist.presets.items.PoseComparisonCheckFactory;
import com.albevan.copilot.core.commons.checklist.presets.items.RobotAtPoseCheck;
import com.albevan.copilot.core.commons.checklist.presets.items.RobotAtPoseCheckFactory;
import com.albevan.copilot.core.commons.pose.NamedPoseProvider;
import com.albevan.copilot.core.commons.pose.infra.CurrentPoseProvider;
import com.albevan.robot.core.AlbevanPose;
import com.albevan.robot.core.robotMovement.MoveToPoseController;
import com.google.inject.AbstractModule;
import com.google.inject.Guice;
import com.google.inject.Injector;

import org.junit.Test;
import org.mockito.invocation.InvocationOnMock;
import org.mockito.stubbing.Answer;

import static com.albevan.copilot.core.commons.checklist.model.ChecklistState.*;
import static org.junit.Assert.assertEquals;
import static org.mockito.Mockito.*;

public class ChecklistTest {
    /**
     * The two poses differ only in x, by 0.4, far beyond the tolerance the precision test probes,
     * so comparing one against the other fails.
     */
    private static final AlbevanPose TARGET = new AlbevanPose(0.1, 0.2, 0.3, 0, 0, 1);
    private static final AlbevanPose AWAY = new AlbevanPose(0.5, 0.2, 0.3, 0, 0, 1);

    private final CurrentPoseProvider _currentPose = mock(CurrentPoseProvider.class);
    private final NamedPoseProvider _namedPoses = mock(NamedPoseProvider.class);
    private final MoveToPoseController _mover = mock(MoveToPoseController.class);
    private final ChecklistView _view = mock(ChecklistView.class);
    /**
     * Binding the mocks as instances makes factory-built items, the service and the presenter use
     * the same mocks each test stubs and verifies.
     */
    private final Injector _injector = Guice.createInjector(new AbstractModule() {
        @Override
        protected void configure() {
            bind(CurrentPoseProvider.class).toInstance(_currentPose);
            bind(NamedPoseProvider.class).toInstance(_namedPoses);
            bind(MoveToPoseController.class).toInstance(_mover);
        }
    });

    /**
     * Builds a model whose passed and failed descriptions are ok and ko, and attaches it to a
     * fresh service from the injected factory.
     */
    private ChecklistService service(ChecklistItem... items) {
        ChecklistModel model = new ChecklistModel("ok", "ko");
        model.addItems(items);
        ChecklistService service = _injector.getInstance(ChecklistServiceFactory.class).create();
        service.setModel(model);
        return service;
    }

    /**
     * Runs each item's update task on the calling thread, in the given order, so tests choose the
     * sequence of updates.
     */
    private static void refresh(ChecklistService service, int... indexes) {
        for (int i : indexes) {
            new ChecklistItemUpdateTask(service, service.getModel().getItems().get(i), i).run();
        }
    }

    @Test
    public void checklistViewFollowsRobotPoseAndActionMovesRobot() {
        // One failed reading must not stop later refreshes of the item.
        when(_currentPose.getCurrentPose()).thenReturn(AWAY).thenThrow(new IllegalStateException("no pose")).thenReturn(TARGET);
        when(_namedPoses.getPoseFromName("feat")).thenReturn(TARGET);
        MoveRobotToPoseAction move = _injector.getInstance(MoveRobotToPoseActionFactory.class).create("Move", TARGET);
        // Item 0 fails on AWAY and owns the move action. Item 1 is held back while item 0 fails.
        // Item 2 compares TARGET with AWAY and fails, yet with its first flag false it does not
        // stop the checklist reaching PASSED.
        ChecklistService service = service(
                _injector.getInstance(RobotAtPoseCheckFactory.class).create("At pose", move, TARGET, true, true),
                _injector.getInstance(NamedPoseToPoseComparisonCheckFactory.class).create("Named", TARGET, "feat", true, false),
                _injector.getInstance(PoseComparisonCheckFactory.class).create("Same", TARGET, AWAY, false, false));
        _injector.getInstance(ChecklistPresenter.class).onActivated(_view, service);
        service.start();
        try {
            verify(_view, atLeastOnce()).updateRowState(0, FAILED);
            verify(_view, atLeastOnce()).updateRowState(1, PRE_CONDITIONS_NOT_MET);
            verify(_view, atLeastOnce()).updateRowActionEnabled(0, true);
            verify(_view, atLeastOnce()).updateRowActionText(0, "Move");
            verify(_view, atLeastOnce()).updateRowActionVisible(1, false);
            // The timeouts wait up to three seconds for the running service to move past the
            // failed reading to TARGET.
            verify(_view, timeout(3000)).updateState(PASSED);
            verify(_view, timeout(3000)).updateDescription("ok");
            verify(_view, atLeastOnce()).updateRowState(1, PASSED);
            verify(_view, atLeastOnce()).updateRowActionEnabled(0, false);
        } finally {
            service.stop();
        }
        move.execute();
        verify(_mover).moveRobotToPose(TARGET);
    }

    @Test
    public void failedPreconditionBlocksLaterItemsAndOnlyRequiredItemsDecideState() {
        when(_currentPose.getCurrentPose()).thenReturn(AWAY);
        ChecklistModelListener listener = mock(ChecklistModelListener.class);
        // p fails on AWAY and, with its last flag set, holds b and c at PRE_CONDITIONS_NOT_MET.
        // Because b has its first flag set and has not passed, the checklist is FAILED with
        // description ko.
        ChecklistService service = service(new PoseComparisonCheck("a", TARGET, TARGET, true, false),
                new RobotAtPoseCheck("p", _currentPose, new MoveRobotToPoseAction(_mover, TARGET, "m"), TARGET, false, true),
                new PoseComparisonCheck("b", TARGET, TARGET, true, false),
                new PoseComparisonCheck("c", TARGET, AWAY, false, false));
        service.addModelListener(listener);
        refresh(service, 0, 1, 2, 3);
        ChecklistModel model = service.getModel();
        assertEquals(PASSED, model.getItems().get(0).getState());
        assertEquals(PRE_CONDITIONS_NOT_MET, model.getItems().get(2).getState());
        assertEquals(PRE_CONDITIONS_NOT_MET, model.getItems().get(3).getState());
        assertEquals(FAILED, model.getState());
        assertEquals("ko", model.getDescription());
        // The first round must not notify the listener; only the later change to PASSED is
        // reported, exactly once.
        verifyNoInteractions(listener);

        when(_currentPose.getCurrentPose()).thenReturn(TARGET);
        // Refreshing only p is enough for b and c to leave the blocked state: b passes, and c
        // fails without affecting the PASSED checklist state.
        refresh(service, 1);
        assertEquals(PASSED, model.getItems().get(2).getState());
        assertEquals(FAILED, model.getItems().get(3).getState());
        assertEquals(PASSED, model.getState());
        verify(listener).checklistStateChanged(PASSED);
    }

    @Test
    public void poseChecksAllowPrecisionAndFailOnMissingNamedPose() {
        // This reading differs from TARGET by 0.0009 in x and in the last component and must pass.
        // off differs by 0.0011 in the fifth component and must fail. Together they place the
        // accepted tolerance between those values.
        when(_currentPose.getCurrentPose()).thenReturn(new AlbevanPose(0.1009, 0.2, 0.3, 0, 0, 0.9991));
        RobotAtPoseCheck near = new RobotAtPoseCheck("n", _currentPose, new MoveRobotToPoseAction(_mover, TARGET, "m"), TARGET, true, false);
        PoseComparisonCheck off = new PoseComparisonCheck("o", TARGET, new AlbevanPose(0.1, 0.2, 0.3, 0, 0.0011, 1), true, false);
        // No pose is stubbed for none, so the mock returns null and the check must report FAILED
        // instead of throwing.
        NamedPoseToPoseComparisonCheck missing = new NamedPoseToPoseComparisonCheck("m", TARGET, _namedPoses, "none", true, false);
        for (ChecklistItem item : new ChecklistItem[] {near, off, missing}) {
            item.getUpdateRunnable().run();
        }
        assertEquals(PASSED, near.getState());
        assertEquals(false, near.getAction().isActionEnabled());
        assertEquals(FAILED, off.getState());
        assertEquals(FAILED, missing.getState());
    }

    @Test
    public void presenterForceDisablesActionsKeepsExecutingRowAndStopsAfterDeactivation() {
        final MoveRobotToPoseAction move = new MoveRobotToPoseAction(_mover, TARGET, "Move");
        final RobotAtPoseCheck check = new RobotAtPoseCheck("p", _currentPose, move, TARGET, true, true);
        final ChecklistService service = service(check);
        final ChecklistPresenter presenter = _injector.getInstance(ChecklistPresenter.class);
        // With forced disabling on, activation must disable row 0's action once and send no
        // further enable updates.
        when(_view.isForceAllActionsDisabled()).thenReturn(true);
        // The stubbed move fakes an item update and an interrupt arriving while the action is
        // still executing.
        doAnswer(new Answer<Void>() {
            @Override
            public Void answer(InvocationOnMock invocation) {
                presenter.itemUpdated(0, check);
                move.interrupt();
                return null;
            }
        }).when(_mover).moveRobotToPose(TARGET);
        presenter.onActivated(_view, service);
        verify(_view).updateRowActionEnabled(0, false);
        move.execute();
        move.interrupt();
        // Neither the mid-move item update nor the extra interrupt after execute returns may
        // change the enabled state again, and the two interrupts give one stop.
        verify(_view, times(1)).updateRowActionEnabled(anyInt(), anyBoolean());
        verify(_mover, times(1)).stopCurrentMoveToPose();

        // After deactivation, the presenter must forward no item updates to the view, even when
        // the item starts passing.
        presenter.onDeactivated();
        clearInvocations(_view);
        when(_currentPose.getCurrentPose()).thenReturn(TARGET);
        refresh(service, 0);
        verifyNoInteractions(_view);
    }
}
