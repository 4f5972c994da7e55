package com.albevan.copilot.core.commons.threading;

import com.google.inject.Inject;

import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;

public class SingleThreadedScheduledExecutorServiceFactory {

    private final static int POOL_SIZE = 1;
    private final NamedThreadFactory _namedThreadFactory;

    @Inject
    public SingleThreadedScheduledExecutorServiceFactory(NamedThreadFactory namedThreadFactory) {
        _namedThreadFactory = namedThreadFactory;
    }

    public ScheduledExecutorService createExecutorService(String threadName) {
        // With a pool of one, scheduled tasks run one at a time on one thread.
        return Executors.newScheduledThreadPool(POOL_SIZE, _namedThreadFactory.createThreadFactory(threadName));
    }
}
