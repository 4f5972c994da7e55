/*
 * Lets a realtime client listener react only to program state changes. Robot mode and safety mode
 * changes are ignored, and subclasses must supply programStateChanged.
 */
package com.albevan.ur.program;

import com.albevan.robot.ur.realtime.api.ProgramState;
import com.albevan.robot.ur.realtime.api.RealtimeClientListener;
import com.albevan.robot.ur.realtime.api.RobotMode;
import com.albevan.robot.ur.realtime.api.SafetyMode;

public abstract class ProgramStateListener implements RealtimeClientListener {

    @Override
    public void robotModeChanged(RobotMode mode) {

    }

    @Override
    abstract public void programStateChanged(ProgramState programState);

    @Override
    public void safetyModeChanged(SafetyMode mode) {

    }
}
