/*
 * Handles the box pickup waypoint screen. Adding a waypoint, stopping the robot and the
 * waypoint-set query are delegated to a robot-relative waypoint presenter. Setting a waypoint and
 * moving to it are handled here instead, going straight to the model and the controller.
 */
package com.albevan.copilot.core.features.palletizer.gui;

import com.google.inject.Inject;
import com.google.inject.Singleton;
import com.albevan.copilot.core.commons.features.definePose.gui.SetRobotRelativeWaypointPresenter;
import com.albevan.copilot.core.commons.features.definePose.gui.SetWaypointPresenter;
import com.albevan.copilot.core.commons.features.definePose.infra.WaypointController;
import com.albevan.copilot.core.commons.features.definePose.model.WaypointModel;
import com.albevan.robot.core.AlbevanPose;
import com.albevan.robot.core.Vector6D;

@Singleton
public class BoxPickupWaypointPresenter implements SetWaypointPresenter {

    private final SetRobotRelativeWaypointPresenter _setRobotRelativeWaypointPresenter;

    private WaypointModel _waypointModel;
    private WaypointController _waypointController;

    @Inject
    public BoxPickupWaypointPresenter(SetRobotRelativeWaypointPresenter setRobotRelativeWaypointPresenter) {
        _setRobotRelativeWaypointPresenter = setRobotRelativeWaypointPresenter;
    }

    /**
     * The delegate is activated first, with the same model and controller that are kept here, so
     * both presenters work on shared state.
     */
    public void onActivated(WaypointModel waypointModel, WaypointController waypointController) {
        _setRobotRelativeWaypointPresenter.onActivated(waypointModel, waypointController);
        _waypointController = waypointController;
        _waypointModel = waypointModel;
    }

    @Override
    public void onSetWaypoint(AlbevanPose pose, Vector6D joints) {
        _waypointModel.setWaypoint(pose, joints);
    }

    @Override
    public void onAddWaypoint() {
        _setRobotRelativeWaypointPresenter.onAddWaypoint();
    }

    @Override
    public void onMoveToPoint() {
        if (_waypointModel.isWaypointDefined()) {
            _waypointController.moveRobotToWaypoint(_waypointModel.getPose(), _waypointModel.getJointPositions());
        }
    }

    @Override
    public void onStopRobotMovement() {
        _setRobotRelativeWaypointPresenter.onStopRobotMovement();
    }

    /**
     * The answer comes from the delegate, not from this class's model check used by onMoveToPoint.
     */
    @Override
    public boolean isWaypointSet() {
        return _setRobotRelativeWaypointPresenter.isWaypointSet();
    }

}
