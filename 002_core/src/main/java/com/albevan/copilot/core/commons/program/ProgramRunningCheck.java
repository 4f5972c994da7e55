/*
 * Single query telling callers whether a program is running right now.
 */
package com.albevan.copilot.core.commons.program;

public interface ProgramRunningCheck {
    boolean isProgramRunning();
}
