/*
 * Tests for the service that polls the linear axis position on a scheduler and pushes it to
 * registered observers. Every test builds the service through Guice with a mocked axis and a
 * scheduler it chooses. The first test uses a real single-thread scheduler. The second captures
 * the scheduled task from a mocked executor and runs it by hand. The third calls updateAndNotify
 * directly.
 */
package com.albevan.copilot.core.commons.linearAxis.position;

import com.albevan.copilot.core.commons.linearAxis.*;
import com.google.inject.*;
import org.junit.Test;
import org.mockito.ArgumentCaptor;

import java.util.concurrent.*;

import static org.mockito.ArgumentMatchers.any;
import static org.mockito.ArgumentMatchers.anyLong;
import static org.mockito.Mockito.*;

public class LinearAxisPositionUpdateServiceTest {

    private final LinearAxisService _axis = mock(LinearAxisService.class);
    private final LinearAxisPositionObserver _first = mock(LinearAxisPositionObserver.class);
    private final LinearAxisPositionObserver _second = mock(LinearAxisPositionObserver.class);

    /**
     * Stubs the shared axis mock as a homed linear axis at position 420 before injection; a test
     * may restub it afterwards, as the unavailable-position test does.
     */
    private LinearAxisPositionUpdateService create(final ScheduledExecutorService executor) {
        when(_axis.getConnectedPalletizerBaseType()).thenReturn(PalletizerBaseType.LINEAR_AXIS);
        when(_axis.isHomed()).thenReturn(true);
        when(_axis.getActualPosition()).thenReturn(420);
        return Guice.createInjector(new AbstractModule() {
            @Override
            protected void configure() {
                bind(LinearAxisService.class).toInstance(_axis);
                bind(ScheduledExecutorService.class).toInstance(executor);
            }
        }).getInstance(LinearAxisPositionUpdateService.class);
    }

    @Test
    public void observerReceivesPolledPositionUntilRemoved() {
        ScheduledExecutorService executor = Executors.newSingleThreadScheduledExecutor();
        try {
            LinearAxisPositionUpdateService service = create(executor);
            service.addObserver(_first);
            // The timeout is needed because polling happens on the executor thread, so the
            // observer call arrives asynchronously.
            verify(_first, timeout(2000).atLeastOnce()).onLinearAxisPositionUpdated(420);
            service.removeObserver(_first);
        } finally {
            // Shutting down in finally stops the polling thread even when the verification above
            // fails.
            executor.shutdownNow();
        }
    }

    @Test
    public void pollingRunsOnlyWhileObserversAreRegistered() {
        ScheduledExecutorService executor = mock(ScheduledExecutorService.class);
        ScheduledFuture future = mock(ScheduledFuture.class);
        ArgumentCaptor<Runnable> task = ArgumentCaptor.forClass(Runnable.class);
        // Captures the polling task so the test can run it synchronously, and returns a mock
        // future so that cancellation can be checked.
        doReturn(future).when(executor).scheduleWithFixedDelay(task.capture(), anyLong(), anyLong(), any(TimeUnit.class));
        LinearAxisPositionUpdateService service = create(executor);

        service.addObserver(_first);
        service.addObserver(_second);
        // Adding _first twice must not schedule twice: the next verify expects exactly one
        // schedule, with no initial delay and a 150 ms fixed delay.
        service.addObserver(_first);
        verify(executor).scheduleWithFixedDelay(any(Runnable.class), eq(0L), eq(150L), eq(TimeUnit.MILLISECONDS));
        task.getValue().run();
        verify(_first).onLinearAxisPositionUpdated(420);
        verify(_second).onLinearAxisPositionUpdated(420);

        // _second is still registered, so removing _first must leave the future running.
        service.removeObserver(_first);
        verify(future, never()).cancel(anyBoolean());
        task.getValue().run();
        // Still exactly one call from the earlier run, so the removed observer is not notified by
        // the second run.
        verify(_first).onLinearAxisPositionUpdated(420);
        service.removeObserver(_second);
        // Removing the last observer cancels the polling with interruption allowed.
        verify(future).cancel(true);
        service.removeObserver(_second);
        // A second removal of an absent observer adds no further cancel, because the verify still
        // expects exactly one.
        verify(future).cancel(true);

        service.addObserver(_second);
        // Registering again after cancellation schedules a fresh task.
        verify(executor, times(2)).scheduleWithFixedDelay(any(Runnable.class), anyLong(), anyLong(), any(TimeUnit.class));
    }

    @Test
    public void positionUnavailableUnlessHomedLinearAxis() {
        // With a mocked executor nothing polls, so only the two direct updateAndNotify calls reach
        // the observer.
        LinearAxisPositionUpdateService service = create(mock(ScheduledExecutorService.class));
        service.addObserver(_first);
        when(_axis.isHomed()).thenReturn(false);
        service.updateAndNotify();
        when(_axis.isHomed()).thenReturn(true);
        when(_axis.getConnectedPalletizerBaseType()).thenReturn(PalletizerBaseType.ADJUSTABLE_STAND);
        service.updateAndNotify();

        // Both cases give "unavailable": an unhomed axis, and a homed axis whose base is an
        // adjustable stand.
        verify(_first, times(2)).onLinearAxisPositionUnavailable();
        verify(_first, never()).onLinearAxisPositionUpdated(anyInt());
    }
}
