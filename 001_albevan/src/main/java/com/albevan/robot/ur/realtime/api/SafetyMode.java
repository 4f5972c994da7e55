package com.albevan.robot.ur.realtime.api;

/**
 * Safety modes reported by the robot's realtime interface.
 */
public enum SafetyMode {
    NORMAL,
    REDUCED,
    PROTECTIVE_STOP,
    RECOVERY,
    SAFEGUARD_STOP,
    SYSTEM_EMERGENCY_STOP,
    ROBOT_EMERGENCY_STOP,
    VIOLATION,
    FAULT,
    VALIDATE_JOINT_ID,
    UNDEFINED_SAFETY_MODE,
    AUTOMATIC_MODE_SAFEGUARD_STOP,
    SYSTEM_THREE_POSITION_ENABLING_STOP
}
