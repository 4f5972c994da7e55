/*
 * Presents a waypoint whose pose is stored and replayed as given, with no offset transformation.
 * It has no injected dependencies. onActivated supplies the model and controller and must be
 * called before the other methods, which would otherwise dereference null fields.
 */
package com.albevan.copilot.core.commons.features.definePose.gui;

import com.albevan.copilot.core.commons.features.definePose.infra.WaypointController;
import com.albevan.copilot.core.commons.features.definePose.model.WaypointModel;
import com.albevan.robot.core.AlbevanPose;
import com.albevan.robot.core.Vector6D;

public class SetRobotRelativeWaypointPresenter implements SetWaypointPresenter {

    private WaypointModel _waypointModel;
    private WaypointController _waypointController;


    public void onActivated(WaypointModel waypointModel, WaypointController waypointController) {
       _waypointController = waypointController;
       _waypointModel = waypointModel;
    }

    @Override
    public void onSetWaypoint(AlbevanPose pose, Vector6D joints) {
        // Stores a new AlbevanPose built from the caller's pose rather than the caller's instance.
        _waypointModel.setWaypoint(new AlbevanPose(pose), joints);
    }

    @Override
    public void onAddWaypoint() {
        _waypointController.showWaypointSelectionView();
    }

    @Override
    public void onMoveToPoint() {

        // Moving is skipped silently when no waypoint is defined, and the stored pose and joints
        // go to the controller unchanged.
        if (_waypointModel.isWaypointDefined()) {
            _waypointController.moveRobotToWaypoint(_waypointModel.getPose(), _waypointModel.getJointPositions());
        }
    }

    @Override
    public void onStopRobotMovement() {
        _waypointController.stopRobotMovement();
    }

    @Override
    public boolean isWaypointSet() {
        return _waypointModel.isWaypointDefined();
    }

}
