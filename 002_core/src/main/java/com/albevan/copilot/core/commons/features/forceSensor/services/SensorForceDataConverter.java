/*
 * Declares conversions of a force reading taken at a source pose into the sensor, TCP or base
 * frame. getAtTcp takes a TCP-to-sensor transformation, while the other two take a robot-to-TCP
 * one.
 */
package com.albevan.copilot.core.commons.features.forceSensor.services;

import com.albevan.copilot.core.commons.features.forceSensor.model.SensorForceData;
import com.albevan.robot.core.AlbevanPose;

public interface SensorForceDataConverter {

    SensorForceData getAtSensor(SensorForceData originalForceData, AlbevanPose sourcePose, AlbevanPose robotToTcpTransformation);

    SensorForceData getAtTcp(SensorForceData originalForceData, AlbevanPose sourcePose, AlbevanPose tcpToSensorTransformation);

    SensorForceData getAtBase(SensorForceData originalForceData, AlbevanPose sourcePose, AlbevanPose robotToTcpTransformation);

}
