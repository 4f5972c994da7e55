/*
 * Checks that a subclass of ProgramStateListener overriding only programStateChanged can serve as
 * a RealtimeClientListener. Robot-mode and safety-mode calls must go through without error and
 * without adding to the recorded list. The list must end up holding just PLAYING and STOPPED, in
 * the order they were sent.
 */
package com.albevan.ur.program;

import static org.junit.Assert.assertEquals;

import com.albevan.robot.ur.realtime.api.ProgramState;
import com.albevan.robot.ur.realtime.api.RealtimeClientListener;
import com.albevan.robot.ur.realtime.api.RobotMode;
import com.albevan.robot.ur.realtime.api.SafetyMode;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.Test;

public class ProgramStateListenerTest {

    @Test
    public void onlyProgramStateChangesReachTheListener() {
        final List<ProgramState> states = new ArrayList<ProgramState>();
        RealtimeClientListener listener = new ProgramStateListener() {
            @Override
            public void programStateChanged(ProgramState programState) {
                states.add(programState);
            }
        };
        listener.robotModeChanged(RobotMode.POWER_OFF);
        listener.programStateChanged(ProgramState.PLAYING);
        listener.safetyModeChanged(SafetyMode.PROTECTIVE_STOP);
        listener.programStateChanged(ProgramState.STOPPED);
        assertEquals(Arrays.asList(ProgramState.PLAYING, ProgramState.STOPPED), states);
    }
}
