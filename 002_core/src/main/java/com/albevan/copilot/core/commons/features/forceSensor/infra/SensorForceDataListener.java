/*
 * Callback for each force reading, delivered together with the pose named as the active TCP pose
 * in base.
 */
package com.albevan.copilot.core.commons.features.forceSensor.infra;

import com.albevan.copilot.core.commons.features.forceSensor.model.SensorForceData;
import com.albevan.robot.core.AlbevanPose;

public interface SensorForceDataListener {

    void sensorForceDataReceived(SensorForceData sensorForceData, AlbevanPose activeTcpPoseInBase);

}
