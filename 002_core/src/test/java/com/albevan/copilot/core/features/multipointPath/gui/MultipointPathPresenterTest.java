/*
 * Checks that each path control of the multipoint path presenter forwards to the matching method
 * of the robot service given to onActivated: play full path, move to start, move to end and stop.
 * The presenter comes from an injector with no bindings.
 */
package com.albevan.copilot.core.features.multipointPath.gui;

import com.albevan.copilot.core.features.multipointPath.service.MoveRobotService;
import com.google.inject.Guice;
import org.junit.Test;

import static org.mockito.Mockito.*;

public class MultipointPathPresenterTest {

    @Test
    public void pathControlsDriveTheRobotService() {
        MoveRobotService service = mock(MoveRobotService.class);
        MultipointPathPresenter presenter = Guice.createInjector().getInstance(MultipointPathPresenter.class);
        presenter.onActivated(service);
        presenter.onPlayFullPath();
        presenter.onMoveToStart();
        presenter.onMoveToEnd();
        presenter.onStopRobot();
        verify(service).playFullPath();
        verify(service).moveToStart();
        verify(service).moveToEnd();
        verify(service).stopRobot();
    }
}
