package com.albevan.copilot.core.commons.linearAxis;

/**
 * This enumeration is meant to be used to represent the plc axis status.
 *
 */
public enum AxisStatus
{
  /**
   * The drive is disabled and the motor is unable to apply torque (In this state, the PWM power stage is not active). Is this state the status bits may not be valid
   */
  DISABLED(0, true, false),
  /**
   * An error is present in the drive and must be reset before enabling the drive
   */
  ERROR_STOP(1, true, false),
  /**
   * The drive is executing a stop movement.
   */
  STOPPING(2, true, true),
  /**
   * The drive is enabled but it has not to follow any movement
   */
  STAND_STILL(3, true, true),

  /**
   * The drive is executing a point to point movement
   */
  DISCRETE_MOTION(4, true, true),
  /**
   * Continuous Motion is defined as: the drive is executing a jog movement
   */
  CONTINUOUS_MOTION(5, true, true),
  /**
   * The drive is slaved to a master and it's following a profile
   */
  SYNCHRONIZED_MOTION(6, true, true),

  /**
   * Homing status: the drive is executing homing movement
   */
  HOMING(7, true, true),

  /**
   * The status off the axis drive is unknown
   */
  UNKNOWN(-1, false, false);

  /**
   * Each constant holds its PLC status code, a connected flag and a brake-released flag. Only
   * UNKNOWN is not connected. DISABLED and ERROR_STOP are connected but keep the brake applied.
   */
  private final int _axisStatus;
  private final boolean _isConnected;
  private final boolean _isBrakeReleased;

  private AxisStatus(int axisStatus, boolean isConnected, boolean isBrakeReleased)
  {
    _axisStatus = axisStatus;
    _isConnected = isConnected;
    _isBrakeReleased = isBrakeReleased;
  }

  /**
   * Returns an AxisStatus from it Custom value.
   *
   * @param customValue
   *            The axis status custom value
   * @return The AxisStatus
   * @throws IllegalArgumentException
   *             if the axis status is invalid
   */
  public static AxisStatus fromCustomValue(int customValue)
  {
    // Codes 0 to 7 and -1 map to constants (-1 gives UNKNOWN). Any other code throws
    // IllegalArgumentException.
    for (AxisStatus axisStatus : AxisStatus.values())
    {
      if (axisStatus.getAxisStatusValue() == customValue)
      {
        return axisStatus;
      }
    }
    throw new IllegalArgumentException(String.format("Axis status %d is invalid", customValue));
  }

  public int getAxisStatusValue()
  {
    return _axisStatus;
  }

  public boolean isConnected()
  {
    return _isConnected;
  }

  public boolean isBrakeReleased()
  {
    return _isBrakeReleased;
  }
}
