/*
 * Callback for waypoint selection, which receives either the recorded pose and joint positions or
 * a cancel.
 */
package com.albevan.copilot.core.commons.features.definePose.infra;

import com.albevan.robot.core.AlbevanPose;
import com.albevan.robot.core.Vector6D;

public interface WaypointSetListener {

    void onWaypointRecorded(AlbevanPose albevanPose, Vector6D jointPositions);
    void onCancel();
}
