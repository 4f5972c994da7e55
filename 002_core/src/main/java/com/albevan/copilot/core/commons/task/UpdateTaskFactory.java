/*
 * Wraps a listener in a new UpdateTask on each call.
 */
package com.albevan.copilot.core.commons.task;

public class UpdateTaskFactory {

    public UpdateTask create(UpdateTaskListener listener)
    {
        return new UpdateTask(listener);
    }

}
