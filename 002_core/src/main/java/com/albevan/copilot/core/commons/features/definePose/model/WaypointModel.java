/*
 * Holds one waypoint's pose, joint positions and ID. Presenters check isWaypointDefined before
 * reading the pose, and a change listener is attached through setListener.
 */
package com.albevan.copilot.core.commons.features.definePose.model;

import com.albevan.copilot.core.commons.features.definePose.infra.WaypointChangeListener;
import com.albevan.robot.core.AlbevanPose;
import com.albevan.robot.core.Vector6D;

public interface WaypointModel {

    public AlbevanPose getPose();
    public Vector6D getJointPositions();
    public void setWaypoint(AlbevanPose pose, Vector6D jointPositions);
    public boolean isWaypointDefined();
    public void setListener(WaypointChangeListener waypointChangeListener);
    public int getWaypointId();
    public void setWaypointId(int waypointId);
}
