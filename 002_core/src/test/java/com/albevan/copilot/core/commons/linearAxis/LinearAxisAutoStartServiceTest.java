/*
 * Tests LinearAxisAutoStartService against mocked axis, toolbar and palletizer configuration. The
 * service is expected to skip unless the configuration asks for a linear axis with auto start, and
 * to use the drive status to choose between scanning, releasing the brake and doing nothing.
 * ProgramInitializationStatusService, taken from the same injector, records the attempt, so
 * repeated calls do nothing until it is reset. Each failing step is expected to throw its own
 * exception type.
 */
package com.albevan.copilot.core.commons.linearAxis;

import com.albevan.copilot.core.commons.linearAxis.exception.*;
import com.albevan.copilot.core.commons.program.ProgramInitializationStatusService;
import com.albevan.copilot.core.features.palletizer.model.PalletizerConfigurationSharedModel;
import com.google.inject.*;
import org.junit.*;

import static org.junit.Assert.*;
import static org.mockito.Mockito.*;

public class LinearAxisAutoStartServiceTest {

    /**
     * Fresh mocks per test, bound as instances so each service the injector builds talks to them.
     */
    private final LinearAxisService _axis = mock(LinearAxisService.class);
    private final LinearAxisToolbarAccess _toolbar = mock(LinearAxisToolbarAccess.class);
    private final PalletizerConfigurationSharedModel _config = mock(PalletizerConfigurationSharedModel.class);
    private Injector _injector;
    private LinearAxisAutoStartService _service;

    @Before
    public void setUp() {
        _injector = Guice.createInjector(new AbstractModule() {
            @Override
            protected void configure() {
                bind(LinearAxisService.class).toInstance(_axis);
                bind(LinearAxisToolbarAccess.class).toInstance(_toolbar);
                bind(PalletizerConfigurationSharedModel.class).toInstance(_config);
            }
        });
        _service = _injector.getInstance(LinearAxisAutoStartService.class);
        // The defaults stub the path where every step succeeds; each test overrides one stub at a
        // time to reach a different branch.
        when(_config.isPalletizerModelWithLinearAxis()).thenReturn(true);
        when(_config.isLinearAxisAutoStartEnabled()).thenReturn(true);
        // UNKNOWN drive status is the state that leads to a scan before the brake release.
        when(_axis.getLinearAxisDriveStatus()).thenReturn(AxisStatus.UNKNOWN);
        when(_axis.scan()).thenReturn(true);
        when(_axis.getConnectedPalletizerBaseType()).thenReturn(PalletizerBaseType.LINEAR_AXIS);
        when(_axis.isSafetyRelayOk()).thenReturn(true);
        when(_axis.releaseBrake()).thenReturn(true);
    }

    @Test
    public void autoStartScansAndStartsAxisOncePerProgramInitialization() throws Exception {
        _service.autoStartLinearAxisIfRequired();
        // A second service instance from the same injector must also skip, so the attempt is
        // recorded outside the instance, as the status service read back below shows.
        _injector.getInstance(LinearAxisAutoStartService.class).autoStartLinearAxisIfRequired();

        verify(_axis).scan();
        verify(_toolbar).onScanSuccess();
        verify(_axis).releaseBrake();
        ProgramInitializationStatusService status = _injector.getInstance(ProgramInitializationStatusService.class);
        assertTrue(status.isLinearAxisAutoStartAttempted());

        // After reset the next call runs again; the brake is released a second time.
        status.reset();
        _service.autoStartLinearAxisIfRequired();
        verify(_axis, times(2)).releaseBrake();
    }

    @Test
    public void autoStartSkippedWithoutLinearAxisOrAutoStart() throws Exception {
        when(_config.isLinearAxisAutoStartEnabled()).thenReturn(false);
        // Either flag being false skips without touching the axis or toolbar and without marking
        // the attempt.
        _service.autoStartLinearAxisIfRequired();
        when(_config.isLinearAxisAutoStartEnabled()).thenReturn(true);
        when(_config.isPalletizerModelWithLinearAxis()).thenReturn(false);
        _service.autoStartLinearAxisIfRequired();

        verifyNoInteractions(_axis, _toolbar);
        assertFalse(_injector.getInstance(ProgramInitializationStatusService.class).isLinearAxisAutoStartAttempted());
    }

    @Test
    public void driveStatusDecidesWhetherToScanAndStart() throws Exception {
        ProgramInitializationStatusService status = _injector.getInstance(ProgramInitializationStatusService.class);
        // STAND_STILL leads to neither a scan nor a brake release.
        when(_axis.getLinearAxisDriveStatus()).thenReturn(AxisStatus.STAND_STILL);
        _service.autoStartLinearAxisIfRequired();
        verify(_axis, never()).scan();
        verify(_axis, never()).releaseBrake();

        status.reset();
        // DISABLED skips the scan but still releases the brake.
        when(_axis.getLinearAxisDriveStatus()).thenReturn(AxisStatus.DISABLED);
        _service.autoStartLinearAxisIfRequired();
        verify(_axis, never()).scan();
        verify(_axis).releaseBrake();
    }

    @Test
    public void eachFailedStepThrowsItsExceptionAndIsNotRetried() throws Exception {
        when(_axis.getConnectedPalletizerBaseType()).thenReturn(PalletizerBaseType.ADJUSTABLE_STAND);
        // The scan succeeds and the toolbar is told so, yet the wrong base type must still raise
        // the scan-failure exception.
        expect(AxisScanFailedException.class);
        verify(_toolbar).onScanSuccess();
        // Without a reset, this repeat call must do nothing, so scan stays at one call.
        _service.autoStartLinearAxisIfRequired();
        verify(_axis).scan();

        // From ERROR_STOP each remaining failure is set up in turn; the brake must not be released
        // before the relay and PLC-update checks pass.
        when(_axis.getLinearAxisDriveStatus()).thenReturn(AxisStatus.ERROR_STOP);
        when(_axis.isSafetyRelayOk()).thenReturn(false);
        expect(AxisSafetyRelayNotOkException.class);
        when(_axis.isSafetyRelayOk()).thenReturn(true);
        when(_toolbar.isPlcUpdateRequired()).thenReturn(true);
        expect(AxisUpdateRequiredException.class);
        verify(_axis, never()).releaseBrake();
        when(_toolbar.isPlcUpdateRequired()).thenReturn(false);
        when(_axis.releaseBrake()).thenReturn(false);
        expect(AxisStartFailedException.class);
    }

    /**
     * Resets the attempt record first so each call is a fresh attempt, and requires exactly the
     * expected class, so a subclass would not pass.
     */
    private void expect(Class<? extends Exception> expected) {
        _injector.getInstance(ProgramInitializationStatusService.class).reset();
        try {
            _service.autoStartLinearAxisIfRequired();
            // fail throws an AssertionError, which the catch below for Exception does not swallow.
            fail("expected " + expected.getSimpleName());
        } catch (Exception e) {
            assertEquals(expected, e.getClass());
        }
    }

    @Test
    public void plcCodesMapToAxisStatusAndBaseType() {
        // The status mapping accepts -1 as UNKNOWN but must throw IllegalArgumentException for 8
        // instead of defaulting.
        assertEquals(AxisStatus.HOMING, AxisStatus.fromCustomValue(7));
        assertEquals(AxisStatus.UNKNOWN, AxisStatus.fromCustomValue(-1));
        try {
            AxisStatus.fromCustomValue(8);
            fail();
        } catch (IllegalArgumentException expected) {
        }
        // Connected PLC type values 1, 2 and 0 map to linear axis, adjustable stand and none.
        assertEquals(PalletizerBaseType.LINEAR_AXIS, PalletizerBaseType.fromConnectedPlcTypeValue(1));
        assertEquals(PalletizerBaseType.ADJUSTABLE_STAND, PalletizerBaseType.fromConnectedPlcTypeValue(2));
        assertEquals(PalletizerBaseType.NONE, PalletizerBaseType.fromConnectedPlcTypeValue(0));
    }
}
