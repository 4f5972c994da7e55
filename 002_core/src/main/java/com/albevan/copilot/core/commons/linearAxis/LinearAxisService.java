package com.albevan.copilot.core.commons.linearAxis;

import com.albevan.measurement.Quantity;
import com.albevan.measurement.dimension.Acceleration;
import com.albevan.measurement.dimension.Length;
import com.albevan.measurement.dimension.Speed;

/**
 * During auto-start, the drive status, scan, connected base type, safety relay and brake release
 * are used in that order.
 */
public interface LinearAxisService {

  public AxisStatus getLinearAxisDriveStatus();

  /**
   * Scans the connection to find if a linear axis is available.
   *
   * @return true when a linear axis is available
   */
  public Boolean scan();

  public Boolean releaseBrake();

  public void startHoming();

  public Boolean stopHoming();

  public Boolean setBrake();

  public String getStatusErrorMessage();

  public boolean stopMovement();

  /**
   * Move linear axis to the given position.
   *
   * @param position position in mm
   */
  public void move(final double position);

  /**
   * Move linear axis to the given position with the given speed and acceleration.
   *
   * @param position     position
   * @param speed        speed
   * @param acceleration acceleration
   */
  public void move(final Quantity<Length> position, Quantity<Speed> speed, Quantity<Acceleration> acceleration);

  /**
   * Jogs the linear axis in a particular direction
   *
   * @param direction the direction in which to jog
   */
  public void jog(LinearAxisDirection direction);

  public int getActualPosition();

  public boolean isHomed();

  public boolean isConnected();

  public boolean isSafetyRelayOk();

  /**
   * Auto-start asks LinearAxisToolbarAccess for this, not this method.
   */
  public boolean isPlcUpdateRequired();

  /**
   * Updates the plc
   */
  public Boolean updatePlc();

  public PalletizerBaseType getConnectedPalletizerBaseType();
}
