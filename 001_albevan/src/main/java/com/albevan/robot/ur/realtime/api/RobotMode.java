package com.albevan.robot.ur.realtime.api;

/**
 * Robot modes reported by the robot's realtime interface.
 */
public enum RobotMode {
    NO_CONTROLLER,
    DISCONNECTED,
    CONFIRM_SAFETY,
    BOOTING,
    POWER_OFF,
    POWER_ON,
    IDLE,
    BACKDRIVE,
    RUNNING,
    UPDATING_FIRMWARE
}
