package com.albevan.copilot.core.commons.task;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class UpdateTask implements Runnable {

    private static final Logger LOGGER = LoggerFactory.getLogger(UpdateTask.class);

    private final UpdateTaskListener _listener;

    public UpdateTask(UpdateTaskListener listener)
    {
        _listener = listener;
    }

    @Override
    public void run()
    {
        // An exception thrown out of here would cancel all later runs of a fixed-delay schedule.
        try
        {
            _listener.update();
        }
        catch (RuntimeException ex)
        {
            LOGGER.error("Exception while updating", ex);
        }
    }

    public UpdateTaskListener getListener() { return _listener; }
}
