/*
 * Lists the palletizer base kinds and maps a connected-PLC type code to one of them: 1 gives
 * LINEAR_AXIS, 2 gives ADJUSTABLE_STAND, and any other value gives NONE.
 */
package com.albevan.copilot.core.commons.linearAxis;

public enum PalletizerBaseType {
  NONE,
  LINEAR_AXIS,
  ADJUSTABLE_STAND;

  /**
   * Connected PLC type values.
   */
  private static final int FESTO_PLC = 1;
  private static final int SIEMENS_PLC = 2;

  public static PalletizerBaseType fromConnectedPlcTypeValue(int connectedPlcType) {
    if (connectedPlcType == FESTO_PLC) {
      return LINEAR_AXIS;
    } else if (connectedPlcType == SIEMENS_PLC) {
      return ADJUSTABLE_STAND;
    }
    return NONE;
  }
}
