/*
 * Infrastructure calls the presenters delegate to: showing the selection view, moving or stopping
 * the robot, and registering or removing listeners.
 */
package com.albevan.copilot.core.commons.features.definePose.infra;

import com.albevan.robot.core.AlbevanPose;
import com.albevan.robot.core.Vector6D;

public interface WaypointController {

    void showWaypointSelectionView();
    void moveRobotToWaypoint(AlbevanPose pose, Vector6D joints);
    void stopRobotMovement();
    void setWaypointSetListener(WaypointSetListener waypointSetListener);
    void removeListeners();
}
