/*
 * Source of the callback passed with each robot movement request.
 */
package com.albevan.robot.ur.robotMovement;

import com.ur.urcap.api.domain.userinteraction.robot.movement.RobotMovementCallback;

public interface RobotMovementCallbackFactory {
  RobotMovementCallback getCallback();
}
