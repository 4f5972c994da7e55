/*
 * Builds thread factories that give every new thread the same fixed name, so all threads from one
 * factory share it.
 */
package com.albevan.copilot.core.commons.threading;

import java.util.concurrent.ThreadFactory;

public class NamedThreadFactory {
    public ThreadFactory createThreadFactory(final String threadName) {
        return new ThreadFactory() {
            @Override
            public Thread newThread(Runnable runnable) {
                return new Thread(runnable, threadName);
            }
        };
    }
}
