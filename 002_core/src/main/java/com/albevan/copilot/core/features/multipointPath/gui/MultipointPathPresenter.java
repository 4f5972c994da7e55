/*
 * Forwards multipoint path button actions to the robot move service given at activation;
 * onActivated must run first, since every action calls that service.
 */
package com.albevan.copilot.core.features.multipointPath.gui;

import com.google.inject.Singleton;
import com.albevan.copilot.core.features.multipointPath.service.MoveRobotService;

@Singleton
public class MultipointPathPresenter {

    /**
     * Replaced on each activation and null until the first one.
     */
    private MoveRobotService _moveRobotService;

    public void onActivated(MoveRobotService moveRobotService) {
        _moveRobotService = moveRobotService;
    }

    public void onPlayFullPath() {
        _moveRobotService.playFullPath();
    }

    public void onStopRobot() {
        _moveRobotService.stopRobot();
    }

    public void onMoveToStart() {
        _moveRobotService.moveToStart();
    }

    public void onMoveToEnd() {
        _moveRobotService.moveToEnd();
    }
}
