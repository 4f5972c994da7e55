/*
 * Robot motions that a multipoint path screen can start or stop.
 */
package com.albevan.copilot.core.features.multipointPath.service;

public interface MoveRobotService {

    void playFullPath();

    void stopRobot();

    void moveToStart();

    void moveToEnd();

}
