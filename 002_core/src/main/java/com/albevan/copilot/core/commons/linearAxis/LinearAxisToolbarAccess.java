/*
 * Receives scan-success notifications and answers whether a PLC update is required.
 */
package com.albevan.copilot.core.commons.linearAxis;

public interface LinearAxisToolbarAccess {
  void onScanSuccess();

  boolean isPlcUpdateRequired();
}
