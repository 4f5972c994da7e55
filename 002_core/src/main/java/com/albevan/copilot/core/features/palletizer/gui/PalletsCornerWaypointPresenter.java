/*
 * Records, clears and moves to the corner poses of two pallets through the single-waypoint
 * SetWaypointPresenter interface. onActivated must run first, because it injects both waypoint
 * models and the controller that every other method dereferences. The two pallets share the one
 * onSetWaypoint callback. To route it, resetPalletCornerPose and onAddPalletCornerWaypoint first
 * store the target pallet in _isPalletOne, and onSetWaypoint reads that flag when the pose
 * arrives. onMoveToCornerPoint takes the pallet as an argument instead and does not touch the
 * flag.
 */
package com.albevan.copilot.core.features.palletizer.gui;

import com.google.inject.Singleton;
import com.albevan.copilot.core.commons.features.definePose.gui.SetWaypointPresenter;
import com.albevan.copilot.core.commons.features.definePose.infra.WaypointController;
import com.albevan.copilot.core.commons.features.definePose.model.WaypointModel;
import com.albevan.robot.core.AlbevanPose;
import com.albevan.robot.core.Vector6D;

@Singleton
public class PalletsCornerWaypointPresenter implements SetWaypointPresenter {
    private WaypointModel _palletOneCornerPoseModel;
    private WaypointModel _palletTwoCornerPoseModel;
    private WaypointController _waypointController;
    /**
     * Defaults to false, so an onSetWaypoint that comes before either selector call writes to
     * pallet two.
     */
    private boolean _isPalletOne;

    public void onActivated(WaypointModel palletOneCornerPoseModel, WaypointModel palletTwoCornerPoseModel, WaypointController waypointController) {
        _palletOneCornerPoseModel = palletOneCornerPoseModel;
        _palletTwoCornerPoseModel = palletTwoCornerPoseModel;
        _waypointController = waypointController;
    }

    @Override
    public void onSetWaypoint(AlbevanPose currentPose, Vector6D joints) {
        // The target model comes from the last stored selection, not from any argument, so the
        // selector call must come before the waypoint arrives.
        if (_isPalletOne) {
            _palletOneCornerPoseModel.setWaypoint(currentPose, joints);
        } else {
            _palletTwoCornerPoseModel.setWaypoint(currentPose, joints);
        }
    }

    @Override
    public void onAddWaypoint() {
        _waypointController.showWaypointSelectionView();
    }

    @Override
    public void onMoveToPoint() {
        // Moving to a corner is done through onMoveToCornerPoint
    }

    @Override
    public void onStopRobotMovement() {
        _waypointController.stopRobotMovement();
    }

    @Override
    public boolean isWaypointSet() {
        // True when at least one pallet has a corner defined, not only when both do.
        return (_palletOneCornerPoseModel.isWaypointDefined() || _palletTwoCornerPoseModel.isWaypointDefined());
    }

    public void resetPalletCornerPose(boolean isPalletOne) {
        _isPalletOne = isPalletOne;
        // A reset goes through the same onSetWaypoint route, writing a zero pose and zero joints
        // into the selected pallet's model.
        this.onSetWaypoint(AlbevanPose.zero(), Vector6D.zero());
    }

    public void onAddPalletCornerWaypoint(boolean isPalletOne) {
        // The flag is stored before the selection view opens, so the pose that comes back later
        // lands in the chosen pallet's model.
        _isPalletOne = isPalletOne;

        this.onAddWaypoint();
    }

    public void onMoveToCornerPoint(boolean isPalletOne) {

        // When the requested pallet has no defined corner, neither branch matches and the robot is
        // not moved.
        if (isPalletOne && this.isPalletOneCornerPoseDefined()) {
            _waypointController.moveRobotToWaypoint(_palletOneCornerPoseModel.getPose(), _palletOneCornerPoseModel.getJointPositions());
        } else if (!isPalletOne && this.isPalletTwoCornerPoseDefined()) {
            _waypointController.moveRobotToWaypoint(_palletTwoCornerPoseModel.getPose(), _palletTwoCornerPoseModel.getJointPositions());
        }
    }

    private boolean isPalletOneCornerPoseDefined() {
        return _palletOneCornerPoseModel.isWaypointDefined();
    }

    private boolean isPalletTwoCornerPoseDefined() {
        return _palletTwoCornerPoseModel.isWaypointDefined();
    }
}
