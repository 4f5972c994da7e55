// Stands in for the robot UI's plug-in API: only what the project calls, plain bodies.
package com.ur.urcap.api.domain.userinteraction.robot.movement;

import com.ur.urcap.api.domain.value.Pose;

public class RobotMovement {
    private Pose _requestedPose;
    private RobotMovementCallback _callback;

    public void requestUserToMoveRobot(Pose pose, RobotMovementCallback callback) {
        _requestedPose = pose;
        _callback = callback;
    }

    public Pose getRequestedPose() {
        return _requestedPose;
    }

    // Stand-in only: the user has finished moving the robot.
    public void complete() {
        _callback.onComplete(new MovementCompleteEvent());
    }
}
