package com.albevan.copilot.core.commons.task;

public class UpdateTask implements Runnable {

    private final UpdateTaskListener _listener;

    public UpdateTask(UpdateTaskListener listener)
    {
        _listener = listener;
    }

    @Override
    public void run()
    {
        // An exception thrown here silently cancels all later runs of a fixed-delay schedule.
        _listener.update();
    }

    public UpdateTaskListener getListener() { return _listener; }
}
