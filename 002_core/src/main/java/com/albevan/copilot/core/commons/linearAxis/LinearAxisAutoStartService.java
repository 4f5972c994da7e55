/*
 * Starts the linear axis only when the initialization status reports no earlier attempt and the
 * palletizer configuration says a linear axis is installed with auto-start enabled. The attempt is
 * recorded in the shared initialization status before any work, so a failure is not retried on a
 * later call. Starting reads the drive status once, scans for the axis if the drive reports not
 * connected, then releases the brake if it is not already released. Each failure reaches the
 * caller as a distinct checked exception.
 */
package com.albevan.copilot.core.commons.linearAxis;

import com.google.inject.Inject;
import com.google.inject.Provider;
import com.albevan.copilot.core.commons.linearAxis.exception.AxisSafetyRelayNotOkException;
import com.albevan.copilot.core.commons.linearAxis.exception.AxisScanFailedException;
import com.albevan.copilot.core.commons.linearAxis.exception.AxisStartFailedException;
import com.albevan.copilot.core.commons.linearAxis.exception.AxisUpdateRequiredException;
import com.albevan.copilot.core.commons.program.ProgramInitializationStatusService;
import com.albevan.copilot.core.features.palletizer.model.PalletizerConfigurationSharedModel;

public class LinearAxisAutoStartService
{
  private final LinearAxisService _linearAxisService;
  private final Provider<PalletizerConfigurationSharedModel> _palletizerConfigurationSharedModelProvider;
  private final ProgramInitializationStatusService _programInitializationStatusService;
  private final LinearAxisToolbarAccess _linearAxisToolbarAccess;

  @Inject
  public LinearAxisAutoStartService(LinearAxisService linearAxisService,
                                    Provider<PalletizerConfigurationSharedModel> palletizerConfigurationSharedModelProvider,
                                    ProgramInitializationStatusService programInitializationStatusService,
                                    LinearAxisToolbarAccess linearAxisToolbarAccess)
  {
    _linearAxisService = linearAxisService;
    _palletizerConfigurationSharedModelProvider = palletizerConfigurationSharedModelProvider;
    _programInitializationStatusService = programInitializationStatusService;
    _linearAxisToolbarAccess = linearAxisToolbarAccess;
  }

  public void autoStartLinearAxisIfRequired() throws AxisScanFailedException, AxisUpdateRequiredException,
                                              AxisStartFailedException, AxisSafetyRelayNotOkException
  {
    PalletizerConfigurationSharedModel palletizerInstallationData = _palletizerConfigurationSharedModelProvider.get();
    boolean linearAxisAutoStartAttempted = _programInitializationStatusService.isLinearAxisAutoStartAttempted();
    boolean isLinearAxisUsed = palletizerInstallationData.isPalletizerModelWithLinearAxis();
    boolean isAutoStartEnabled = palletizerInstallationData.isLinearAxisAutoStartEnabled();

    if (!linearAxisAutoStartAttempted && isLinearAxisUsed && isAutoStartEnabled)
    {
      // Recorded before autoStartLinearAxis runs, so an exception thrown below still leaves the
      // attempt marked and later calls skip the start.
      _programInitializationStatusService.setLinearAxisAutoStartAttempted();
      autoStartLinearAxis();
    }

  }

  private void autoStartLinearAxis() throws AxisScanFailedException, AxisUpdateRequiredException,
                                     AxisStartFailedException, AxisSafetyRelayNotOkException
  {
    AxisStatus status = _linearAxisService.getLinearAxisDriveStatus();
    boolean isAlreadyConnected = status.isConnected();
    boolean isAlreadyStarted = status.isBrakeReleased();

    // Both decisions come from the one status read. For example, DISABLED reports connected with
    // the brake set, so only start() runs; UNKNOWN triggers both scan and start; STAND_STILL
    // triggers neither.
    if (!isAlreadyConnected)
    {
      scan();
    }
    if (!isAlreadyStarted)
    {
      start();
    }
  }

  private void scan() throws AxisScanFailedException
  {
    boolean success = _linearAxisService.scan();
    // A failed scan only skips the toolbar notification; whether to throw rests on the connected
    // base type check below.
    if (success)
    {
      _linearAxisToolbarAccess.onScanSuccess();
    }
    if (!_linearAxisService.getConnectedPalletizerBaseType().equals(PalletizerBaseType.LINEAR_AXIS))
    {
      throw new AxisScanFailedException();
    }
  }

  private void start() throws AxisStartFailedException, AxisUpdateRequiredException, AxisSafetyRelayNotOkException
  {
    // The safety relay and PLC update checks run first, so this method does not release the brake
    // while either check fails.
    if (!_linearAxisService.isSafetyRelayOk())
    {
      throw new AxisSafetyRelayNotOkException();
    }
    if (_linearAxisToolbarAccess.isPlcUpdateRequired())
    {
      throw new AxisUpdateRequiredException();
    }

    boolean success = _linearAxisService.releaseBrake();
    if (!success)
    {
      throw new AxisStartFailedException();
    }
  }
}
