/*
 * Checks that UrMoveToPoseController hands a pose to the robot UI's move request unchanged, in
 * metres and radians. The Guice module binds one shared RobotMovement instance so the test can
 * read back the requested pose. It binds EmptyRobotMovementCallbackFactory for the callback and
 * maps the MoveToPoseController interface to the UR implementation. After each request the test
 * calls complete(), which fires the callback the controller registered with that request.
 */
package com.albevan.robot.ur.robotMovement;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;

import com.albevan.robot.core.AlbevanPose;
import com.albevan.robot.core.Vector6D;
import com.albevan.robot.core.robotMovement.MoveToPoseController;
import com.google.inject.AbstractModule;
import com.google.inject.Guice;
import com.ur.urcap.api.domain.userinteraction.robot.movement.RobotMovement;
import com.ur.urcap.api.domain.value.Pose;
import com.ur.urcap.api.domain.value.simple.Angle;
import com.ur.urcap.api.domain.value.simple.Length;

import org.junit.Test;

public class UrMoveToPoseControllerTest {

  private final RobotMovement _robotMovement = new RobotMovement();

  /**
   * Flattens a pose in x, y, z, rx, ry, rz order so that all six numbers can be compared in one
   * assertArrayEquals.
   */
  private static double[] values(Pose pose) {
    return new double[]{pose.getX(), pose.getY(), pose.getZ(), pose.getRx(), pose.getRy(), pose.getRz()};
  }

  @Test
  public void asksRobotUiToMoveToPoseInMetresAndRadians() {
    MoveToPoseController controller = Guice.createInjector(new AbstractModule() {
      @Override
      protected void configure() {
        bind(RobotMovement.class).toInstance(_robotMovement);
        bind(RobotMovementCallbackFactory.class).to(EmptyRobotMovementCallbackFactory.class);
        bind(MoveToPoseController.class).to(UrMoveToPoseController.class);
      }
    }).getInstance(MoveToPoseController.class);
    controller.moveRobotToPose(new AlbevanPose(0.1, 0.2, 0.3, 0.4, 0.5, 0.6));
    Pose pose = _robotMovement.getRequestedPose();
    // A delta of 0 demands exact equality, so the six numbers must pass through with no scaling or
    // unit conversion.
    assertArrayEquals(new double[]{0.1, 0.2, 0.3, 0.4, 0.5, 0.6}, values(pose), 0);
    assertEquals(Length.Unit.M, pose.getLengthUnit());
    assertEquals(Angle.Unit.RAD, pose.getAngleUnit());
    _robotMovement.complete();
    // The two-argument overload, given Vector6D.zero(), is expected to request the pose unchanged
    // as well.
    controller.moveRobotToPose(new AlbevanPose(1, 2, 3, 0, 0, 0), Vector6D.zero());
    assertArrayEquals(new double[]{1, 2, 3, 0, 0, 0}, values(_robotMovement.getRequestedPose()), 0);
    _robotMovement.complete();
  }
}
