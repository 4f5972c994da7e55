package com.albevan.copilot.core.commons.linearAxis;

/**
 * A LinearAxisDirection is used to express the direction of the movement when jogging the linear axis.
 */
public enum LinearAxisDirection
{
  /**
   * Moves the axis down
   */
  DOWN(0), /**
   * Moves the axis up
   */
  UP(1);

  private final int _linearAxisDirection;

  private LinearAxisDirection(int linearAxisDirection)
  {
    _linearAxisDirection = linearAxisDirection;
  }

  /**
   * Returns an LinearAxisDirection from it Custom value.
   *
   * @param customValue
   *            The linear axis jog direction custom value
   * @return The linear axis jog direction
   * @throws IllegalArgumentException
   *             if the direction is invalid
   */
  public static LinearAxisDirection fromCustomValue(int customValue)
  {
    // Maps the jog code back: 0 gives DOWN, 1 gives UP, and any other value throws
    // IllegalArgumentException.
    for (LinearAxisDirection value : LinearAxisDirection.values())
    {
      if (value.getLinearAxisDirection() == customValue)
      {
        return value;
      }
    }

    throw new IllegalArgumentException(String.format("LinearAxisDirection %s is invalid", customValue));
  }

  public int getLinearAxisDirection()
  {
    return _linearAxisDirection;
  }
}
