/*
 * Runs one listener's update again and again on an injected scheduled executor, with a fixed delay
 * between the end of one run and the start of the next. It holds at most one schedule: start
 * cancels the previous one before making a new task through the factory, and stop cancels it with
 * interruption and forgets it.
 */
package com.albevan.copilot.core.commons.task;

import com.google.inject.Inject;

import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.ScheduledFuture;
import java.util.concurrent.TimeUnit;

public class UpdateService {

    private final ScheduledExecutorService _scheduledExecutorService;
    private final UpdateTaskFactory _updateTaskFactory;

    private ScheduledFuture _updateScheduledFuture;

    @Inject
    public UpdateService(ScheduledExecutorService scheduledExecutorService, UpdateTaskFactory updateTaskFactory)
    {
        _scheduledExecutorService = scheduledExecutorService;
        _updateTaskFactory = updateTaskFactory;
    }

    public void start(UpdateTaskListener updateTaskListener, long updateDelayMs)
    {
        stop();

        UpdateTask task = _updateTaskFactory.create(updateTaskListener);
        // An initial delay of 0 runs the first update as soon as the executor is free; a delay of
        // zero or less makes scheduleWithFixedDelay throw IllegalArgumentException.
        _updateScheduledFuture = _scheduledExecutorService.scheduleWithFixedDelay(task, 0, updateDelayMs, TimeUnit.MILLISECONDS );
    }

    public void stop()
    {
        if (_updateScheduledFuture != null)
        {
            _updateScheduledFuture.cancel(true);
            _updateScheduledFuture = null;
        }
    }
}
