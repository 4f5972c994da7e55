package com.albevan.robot.core.robotMovement;

import com.albevan.robot.core.AlbevanPose;
import com.albevan.robot.core.Vector6D;

/**
 * Moves the robot to a pose given in metres and radians.
 */
public interface MoveToPoseController {

    void moveRobotToPose(AlbevanPose pose);

    void moveRobotToPose(AlbevanPose pose, Vector6D jointsPosition);

    void stopCurrentMoveToPose();
}
