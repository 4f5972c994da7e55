package com.albevan.copilot.core.commons.linearAxis;

/**
 * Allows classes to be notified of changes in linear axis status.
 */
public interface LinearAxisStatusObserver
{
  /**
   * Updates the status of the linear axis.
   * 
   * @param isConnected
   *          Returns true when the linear axis is detected otherwise false.
   * @param axisDriveStatus
   *          Status of the linear axis
   * @param isBrakeReleased
   *          Returns true when the break of the linear axis is released otherwise false.
   */
  void updateLinearAxisStatus(boolean isConnected, AxisStatus axisDriveStatus, boolean isBrakeReleased);

  /**
   * Updates the status of the adjustable stand.
   */
  void updateAdjustableStandStatus();

  /**
   * Updates the state when no palletizer base is detected.
   */
  void updateNoBaseStatus();
}
