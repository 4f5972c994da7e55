package com.albevan.robot.ur.realtime.api;

/**
 * Program states reported by the robot's realtime interface.
 */
public enum ProgramState {
    STOPPING,
    STOPPED,
    PLAYING,
    PAUSING,
    PAUSED,
    RESUMING
}
