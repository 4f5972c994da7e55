package com.albevan.robot.ur.realtime.api;

/**
 * Told of the changes that the robot's realtime interface reports.
 */
public interface RealtimeClientListener {

    void robotModeChanged(RobotMode mode);

    void programStateChanged(ProgramState programState);

    void safetyModeChanged(SafetyMode mode);
}
