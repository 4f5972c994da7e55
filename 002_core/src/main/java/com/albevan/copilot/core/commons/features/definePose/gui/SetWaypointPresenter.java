/*
 * Actions a waypoint screen forwards to its presenter: record, open selection, move to the point,
 * stop, and query whether a waypoint exists.
 */
package com.albevan.copilot.core.commons.features.definePose.gui;

import com.albevan.robot.core.AlbevanPose;
import com.albevan.robot.core.Vector6D;

public interface SetWaypointPresenter {

    void onSetWaypoint(AlbevanPose pose, Vector6D joints);
    void onAddWaypoint();
    void onMoveToPoint();
    void onStopRobotMovement();
    boolean isWaypointSet();
}
