/*
 * Controls the touch teaching program: teaching mode, running and stopping the program, post-run
 * work, saving touches, and validity checks.
 */
package com.albevan.copilot.core.features.contactOffset.services;

public interface TeachingModeService {

    void setTeachingMode(boolean enable);

    ProgramExecutionResult runTouchProgram();

    void postProgramRunTask(boolean execute);

    void saveTouches();

    void stopTouchProgram();

    boolean containsOnlyValidChildren();

    boolean isTouchProgramValid();
}
