/*
 * Turns core AlbevanPose targets into UR Pose values and hands them to RobotMovement, which asks
 * the user to move the robot to that pose. The completion callback is fetched from the injected
 * RobotMovementCallbackFactory for each request, so whichever factory is bound decides what
 * happens when the move finishes.
 */
package com.albevan.robot.ur.robotMovement;

import com.google.inject.Inject;
import com.albevan.robot.core.AlbevanPose;
import com.albevan.robot.core.Vector6D;
import com.albevan.robot.core.robotMovement.MoveToPoseController;
import com.ur.urcap.api.domain.userinteraction.robot.movement.RobotMovement;
import com.ur.urcap.api.domain.value.Pose;
import com.ur.urcap.api.domain.value.PoseFactory;
import com.ur.urcap.api.domain.value.simple.Angle;
import com.ur.urcap.api.domain.value.simple.Length;

public class UrMoveToPoseController implements MoveToPoseController {
  private final RobotMovement _robotMovement;
  private final PoseFactory _poseFactory;
  private final RobotMovementCallbackFactory _callbackFactory;

  @Inject
  public UrMoveToPoseController(RobotMovement robotMovement, PoseFactory poseFactory, RobotMovementCallbackFactory callbackFactory) {
    _robotMovement = robotMovement;
    _poseFactory = poseFactory;
    _callbackFactory = callbackFactory;
  }

  @Override
  public void moveRobotToPose(AlbevanPose pose) {
    // Values are passed as metres and radians, so the AlbevanPose must already hold those units.
    Pose urPose = _poseFactory.createPose(pose.getX(), pose.getY(), pose.getZ(), pose.getRx(), pose.getRy(), pose.getRz(), Length.Unit.M, Angle.Unit.RAD);
    _robotMovement.requestUserToMoveRobot(urPose, _callbackFactory.getCallback());
  }

  @Override
  public void moveRobotToPose(AlbevanPose pose, Vector6D jointsPosition) {
    // Joint positions are not passed on; the request is built from the Cartesian pose alone, as in
    // the single-argument form.
    moveRobotToPose(pose);
  }

  @Override
  public void stopCurrentMoveToPose() {

  }
}
