/*
 * Callback invoked on each scheduled run of an update task.
 */
package com.albevan.copilot.core.commons.task;

public interface UpdateTaskListener {
    void update();
}
