/*
 * Provides RobotMovementCallback instances whose onComplete ignores the completion event, for move
 * requests where nothing must happen when the movement finishes; each call creates a new callback.
 */
package com.albevan.robot.ur.robotMovement;

import com.ur.urcap.api.domain.userinteraction.robot.movement.MovementCompleteEvent;
import com.ur.urcap.api.domain.userinteraction.robot.movement.RobotMovementCallback;

public class EmptyRobotMovementCallbackFactory implements RobotMovementCallbackFactory {
  @Override
  public RobotMovementCallback getCallback() {
    return new RobotMovementCallback() {
      @Override
      public void onComplete(MovementCompleteEvent event) {

      }
    };
  }
}
