/*
 * Checks the two waypoint presenters against a mocked model, controller and pose transformer. The
 * feature-relative presenter is expected to store a taught pose with the offset undone and move to
 * it with the offset reapplied. The robot-relative presenter passes poses through untouched.
 * WaypointFactory's id handling is checked along the way.
 */
package com.albevan.copilot.core.commons.features.definePose.gui;

import com.albevan.copilot.core.commons.features.definePose.infra.WaypointController;
import com.albevan.copilot.core.commons.features.definePose.model.Waypoint;
import com.albevan.copilot.core.commons.features.definePose.model.WaypointModel;
import com.albevan.copilot.core.commons.features.offsetType.model.OffsetTypeModel;
import com.albevan.copilot.core.commons.features.offsetType.services.PoseTransformer;
import com.albevan.copilot.core.features.pathGenerator.infra.WaypointFactory;
import com.albevan.robot.core.AlbevanPose;
import com.albevan.robot.core.Vector6D;
import com.google.inject.AbstractModule;
import com.google.inject.Guice;
import com.google.inject.Injector;

import org.junit.Test;

import static org.junit.Assert.assertEquals;
import static org.mockito.Mockito.*;

public class WaypointPresentersTest {
    private static final AlbevanPose TAUGHT = new AlbevanPose(1, 2, 3, 0, 0, 1);
    private static final Vector6D JOINTS = new Vector6D(1, 2, 3, 4, 5, 6);

    /**
     * Only the transformer goes through Guice; the model and controller reach the presenters
     * through onActivated.
     */
    private final PoseTransformer _transformer = mock(PoseTransformer.class);
    private final WaypointModel _model = mock(WaypointModel.class);
    private final WaypointController _controller = mock(WaypointController.class);
    private final Injector _injector = Guice.createInjector(new AbstractModule() {
        @Override
        protected void configure() {
            bind(PoseTransformer.class).toInstance(_transformer);
        }
    });

    @Test
    public void featureRelativeWaypointIsStoredWithOffsetUndoneAndReplayedWithOffset() {
        OffsetTypeModel offset = mock(OffsetTypeModel.class);
        AlbevanPose stored = new AlbevanPose(0, 2, 3, 0, 0, 1);
        AlbevanPose replayed = new AlbevanPose(5, 2, 3, 0, 0, 1);
        // The stubs chain TAUGHT with x 1 to stored with x 0, then stored to replayed with x 5, so
        // each value shows which transform produced it.
        when(_transformer.applyInverseTransformationIfNecessary(offset, TAUGHT)).thenReturn(stored);
        when(_transformer.applyForwardTransformationIfNecessary(offset, stored)).thenReturn(replayed);
        Waypoint waypoint = _injector.getInstance(WaypointFactory.class).create(7, TAUGHT, JOINTS);
        assertEquals(7, waypoint.getWaypointId());
        // The factory overload without an id is expected to give 0, while the three-argument form
        // keeps the given 7.
        assertEquals(0, _injector.getInstance(WaypointFactory.class).create(TAUGHT, JOINTS).getWaypointId());

        SetFeatureRelativeWaypointPresenter presenter = _injector.getInstance(SetFeatureRelativeWaypointPresenter.class);
        presenter.onActivated(_model, offset, _controller);
        // The waypoint's pose and joints must come back unchanged from the factory, or the stub on
        // TAUGHT would not match.
        presenter.onSetWaypoint(waypoint.getPose(), waypoint.getJoints());
        verify(_model).setWaypoint(stored, JOINTS);
        // Model getters are stubbed only after setWaypoint, so the mock behaves as if it had
        // stored what it received.
        when(_model.isWaypointDefined()).thenReturn(true);
        when(_model.getPose()).thenReturn(stored);
        when(_model.getJointPositions()).thenReturn(JOINTS);
        // Moving reads the stored pose back from the model and reapplies the offset, so the
        // controller gets replayed, not stored or TAUGHT.
        presenter.onMoveToPoint();
        verify(_controller).moveRobotToWaypoint(replayed, JOINTS);
        // Adding and stopping only delegate to the controller.
        presenter.onAddWaypoint();
        presenter.onStopRobotMovement();
        verify(_controller).showWaypointSelectionView();
        verify(_controller).stopRobotMovement();
    }

    @Test
    public void robotRelativeWaypointIsKeptAsGivenAndNotMovedToWhenUndefined() {
        SetRobotRelativeWaypointPresenter presenter = _injector.getInstance(SetRobotRelativeWaypointPresenter.class);
        presenter.onActivated(_model, _controller);
        // isWaypointDefined is not yet stubbed, so the mock answers false and this move must not
        // reach the controller.
        presenter.onMoveToPoint();
        verifyNoInteractions(_controller);
        presenter.onSetWaypoint(TAUGHT, JOINTS);
        verify(_model).setWaypoint(TAUGHT, JOINTS);
        when(_model.isWaypointDefined()).thenReturn(true);
        when(_model.getPose()).thenReturn(TAUGHT);
        when(_model.getJointPositions()).thenReturn(JOINTS);
        presenter.onMoveToPoint();
        verify(_controller).moveRobotToWaypoint(TAUGHT, JOINTS);
        // The robot-relative presenter must not use the transformer at all, whether storing or
        // moving.
        verifyNoInteractions(_transformer);
    }
}
