/*
 * Exercises the pallet state machinery. PalletStateService walks and rebuilds PalletState values,
 * and AcknowledgePalletStateService turns model state into a PalletizerState, consulting the view
 * only when validation is requested. PalletizerStateUpdater holds pending changes and writes them
 * back to the model, and PalletStateResetter resets the model on request. The services come from a
 * Guice injector whose model, view and layout service are mocks, with both pallets active by
 * default. A state read from the model depends on the box count and on which of the before,
 * between and after hooks are still pending.
 */
package com.albevan.copilot.core.features.palletizer.service;

import com.albevan.copilot.core.features.palletizer.gui.CurrentPalletView;
import com.albevan.copilot.core.features.palletizer.model.*;
import com.albevan.measurement.Quantity;
import com.albevan.measurement.unit.Units;
import com.google.inject.*;
import org.junit.Before;
import org.junit.Test;

import java.util.*;

import static com.albevan.copilot.core.features.palletizer.model.PalletSteps.*;
import static org.junit.Assert.*;
import static org.mockito.ArgumentMatchers.*;
import static org.mockito.Mockito.*;

public class PalletStateServiceTest {
    /**
     * These are cumulative box counts at which layers end, as the walks show: a layer boundary
     * after box 2 and a full pallet at box 5.
     */
    private static final List<Integer> LAYERS = Arrays.asList(2, 5);
    private final PalletizerModel _model = mock(PalletizerModel.class);
    private final CurrentPalletView _currentPalletView = mock(CurrentPalletView.class);
    private final LayoutService _layoutService = mock(LayoutService.class);
    private final ServerInitializationValues _values = new ServerInitializationValues(7, 8, 5, LAYERS);
    /**
     * The service is created directly because every method used on it here receives the model or
     * layer data as arguments.
     */
    private final PalletStateService _service = new PalletStateService();
    private Injector _injector;

    @Before
    public void setUp() {
        // Only these three are mocked, and the other services are built by Guice with these
        // instances injected.
        _injector = Guice.createInjector(new AbstractModule() {
            @Override
            protected void configure() {
                bind(PalletizerModel.class).toInstance(_model);
                bind(CurrentPalletView.class).toInstance(_currentPalletView);
                bind(LayoutService.class).toInstance(_layoutService);
            }
        });
        when(_model.getBoxHeight()).thenReturn(new Quantity<>(1.0, Units.MILLIMETER));
        when(_model.getBoxWidth()).thenReturn(new Quantity<>(1.0, Units.MILLIMETER));
        when(_model.getBoxLength()).thenReturn(new Quantity<>(1.0, Units.MILLIMETER));
        when(_model.getBoxWeight()).thenReturn(new Quantity<>(1.0, Units.KILOGRAM));
        when(_model.getDisplayUnitsAccordingToSystemOfMeasurement(Units.MILLIMETER, Units.INCH)).thenReturn(Units.MILLIMETER);
        when(_model.getDisplayUnitsAccordingToSystemOfMeasurement(Units.KILOGRAM, Units.POUND)).thenReturn(Units.KILOGRAM);
        // Both pallets being active is the baseline, and single tests turn one off to check
        // swapping and idle states.
        when(_model.isFirstPalletActive()).thenReturn(true);
        when(_model.isSecondPalletActive()).thenReturn(true);
    }

    private static PalletState state(PalletSteps step, int count, boolean palletTwo) {
        return new PalletState(step, count, palletTwo);
    }

    @Test
    public void stateReadFromTheModelIsAcknowledgedAndTheUpdaterStoresTheNextStepOnce() throws Exception {
        when(_model.getCurrentBoxCount()).thenReturn(2);
        when(_model.mustExecuteBetweenLayers()).thenReturn(true);
        // Validation is not requested because the mock returns false, so the model state is
        // acknowledged without asking the view.
        PalletizerState acknowledged = _injector.getInstance(AcknowledgePalletStateService.class)
                .getAcknowledgedPalletizerState(_model, _values);
        // A pending between-layers hook at count 2 means box 2 is the current step, and the other
        // pallet is EMPTY while palletizing.
        assertEquals(new PalletizerState(state(BOX, 2, false), IdlePalletState.EMPTY), acknowledged);

        PalletizerStateUpdater updater = _injector.getInstance(PalletizerStateUpdater.class);
        updater.onPalletStateInitialized(acknowledged.getCurrentPalletState(), _values);
        assertTrue(updater.mustExecuteBetweenLayers());
        assertEquals(2, updater.getPalletOneCurrentBoxCount());
        // The true flag moves the count to pallet two and clears pallet one to 0.
        updater.onBoxCountUpdated(3, true);
        assertEquals(Arrays.asList(0, 3), Arrays.asList(updater.getPalletOneCurrentBoxCount(), updater.getPalletTwoCurrentBoxCount()));
        // This flips the mode to depalletizing, which is why setDepalletizing(true) is expected
        // below.
        assertTrue(updater.switchPalletizingMode());
        updater.storeUpdatedVariablesInModel();
        // The second store writes nothing, because each setter is verified exactly once, so only
        // pending changes are written.
        updater.storeUpdatedVariablesInModel();
        verify(_model).setCurrentBoxCount(3);
        verify(_model).setPalletTwoActivation(true);
        verify(_model).setMustExecuteBetweenLayers(true);
        verify(_model).setMustExecuteBeforePallet(false);
        verify(_model).setDepalletizing(true);
    }

    @Test
    public void nextAndPreviousStatesWalkLayersAndSwapPalletsWhenBothAreActive() {
        List<PalletState> palletizing = Arrays.asList(state(NOT_STARTED, 0, false), state(BEFORE_PALLET, 0, false),
                state(BOX, 1, false), state(BOX, 2, false), state(BETWEEN_LAYERS, 2, false), state(BOX, 3, false),
                state(BOX, 4, false), state(BOX, 5, false), state(AFTER_PALLET, 5, false), state(NOT_STARTED, 0, true));
        // When palletizing with both pallets active, the state after AFTER_PALLET on pallet one
        // starts pallet two.
        assertWalk(palletizing, false, true);
        // Depalletizing counts boundaries from the full pallet, so the layer break is at 5 − 2 = 3
        // rather than 2.
        List<PalletState> depalletizing = Arrays.asList(state(NOT_STARTED, 0, true), state(BEFORE_PALLET, 0, true),
                state(BOX, 1, true), state(BOX, 2, true), state(BOX, 3, true), state(BETWEEN_LAYERS, 3, true),
                state(BOX, 4, true), state(BOX, 5, true), state(AFTER_PALLET, 5, true), state(NOT_STARTED, 0, true));
        // With only one pallet active, the walk returns to NOT_STARTED on the same pallet two.
        assertWalk(depalletizing, true, false);
        // An UNKNOWN step recovers to NOT_STARTED with count 0 on the same pallet in both
        // directions.
        assertEquals(state(NOT_STARTED, 0, true), _service.getNextState(state(UNKNOWN, 4, true), LAYERS, true, true, false));
        assertEquals(state(NOT_STARTED, 0, false), _service.getPreviousState(state(UNKNOWN, 4, false), LAYERS, true, true, false));
    }

    /**
     * The chain is built twice: forward by getNextState from the first entry and backward by
     * getPreviousState from the last. Each transition is therefore checked both ways, and previous
     * must undo next along the whole walk.
     */
    private void assertWalk(List<PalletState> expected, boolean depalletizing, boolean bothActive) {
        List<PalletState> forward = new ArrayList<>(Collections.singletonList(expected.get(0)));
        List<PalletState> backward = new ArrayList<>(Collections.singletonList(expected.get(expected.size() - 1)));
        for (int i = 1; i < expected.size(); i++) {
            forward.add(_service.getNextState(forward.get(i - 1), LAYERS, true, bothActive, depalletizing));
            backward.add(0, _service.getPreviousState(backward.get(0), LAYERS, true, bothActive, depalletizing));
        }
        assertEquals(expected, forward);
        assertEquals(expected, backward);
    }

    @Test
    public void currentStateIsRebuiltFromPendingHooksWithNotStartedForUnknownCombinations() {
        // The arguments are the count, then the pending before, between and after hooks. A pending
        // after hook at 5 means box 5 is current, and once the hook has run the state is
        // AFTER_PALLET.
        assertCurrent(state(BOX, 5, false), 5, false, false, true);
        assertCurrent(state(AFTER_PALLET, 5, false), 5, false, false, false);
        // At a layer boundary with nothing pending, the between step is current.
        assertCurrent(state(BETWEEN_LAYERS, 2, false), 2, false, false, false);
        // A before hook still pending at 0 means nothing has started, and once it has run the
        // state is BEFORE_PALLET.
        assertCurrent(state(NOT_STARTED, 0, false), 0, true, false, false);
        assertCurrent(state(BEFORE_PALLET, 0, false), 0, false, false, false);
        assertCurrent(state(BOX, 3, false), 3, false, false, false);
        // A pending before hook at a mid-pallet count fits no step, so NOT_STARTED is returned.
        assertCurrent(state(NOT_STARTED, 0, false), 3, true, false, false);
        when(_model.getPalletTwoActivation()).thenReturn(true);
        // A pending between hook at count 4, which is not a boundary, also falls back to
        // NOT_STARTED, now on pallet two because its activation flag is set.
        assertCurrent(state(NOT_STARTED, 0, true), 4, false, true, false);
        when(_model.isDepalletizing()).thenReturn(true);
        // Depalletizing moves the boundary to 3, so count 3 with nothing pending is
        // BETWEEN_LAYERS.
        assertCurrent(state(BETWEEN_LAYERS, 3, true), 3, false, false, false);
        when(_model.getPalletTwoActivation()).thenReturn(false);
        assertFalse(_service.isPalletTwoInProgress(_model));
        when(_model.isFirstPalletActive()).thenReturn(false);
        // Pallet two counts as in progress when pallet one is inactive, even though its activation
        // flag is false.
        assertTrue(_service.isPalletTwoInProgress(_model));
    }

    private void assertCurrent(PalletState expected, int count, boolean before, boolean between, boolean after) {
        when(_model.mustExecuteBeforePallet()).thenReturn(before);
        when(_model.mustExecuteBetweenLayers()).thenReturn(between);
        when(_model.mustExecuteAfterPallet()).thenReturn(after);
        assertEquals(expected, _service.getPalletState(_model, _values, count));
    }

    @Test
    public void resetterResetsOnceForManyRequestsAndUpdaterRestartsAFinishedPallet() {
        PalletStateResetter resetter = _injector.getInstance(PalletStateResetter.class);
        resetter.resetPalletStateIfNecessary(_model);
        resetter.setNextResetRequired();
        resetter.setNextResetRequired();
        resetter.resetPalletStateIfNecessary(_model);
        resetter.resetPalletStateIfNecessary(_model);
        // Across three reset calls and two requests, the model is reset exactly once, setting
        // count 0, the before hook pending and the after hook cleared.
        verify(_model, times(1)).setCurrentBoxCount(0);
        verify(_model).setMustExecuteBeforePallet(true);
        verify(_model).setMustExecuteAfterPallet(false);

        PalletizerStateUpdater updater = _injector.getInstance(PalletizerStateUpdater.class);
        // An updater that was never initialized has nothing to store.
        updater.storeUpdatedVariablesInModel();
        verify(_model, never()).setPalletTwoActivation(anyBoolean());
        // Initializing with a finished pallet one while both pallets are active restarts on pallet
        // two, with the before hook pending and count 0.
        updater.onPalletStateInitialized(state(AFTER_PALLET, 5, false), _values);
        assertEquals(Arrays.asList(true, false, false, 0, true), Arrays.<Object>asList(updater.mustExecuteBeforePallet(),
                updater.mustExecuteBetweenLayers(), updater.mustExecuteAfterPallet(), updater.getCurrentBoxCount(),
                updater.getPalletTwoActivation()));
        // The skip flag survives a false before-hook update but is cleared by a true one.
        updater.skipToAfterPallet();
        updater.updateMustExecuteBeforePallet(false);
        assertTrue(updater.mustSkipToAfterPallet());
        updater.updateMustExecuteBeforePallet(true);
        assertFalse(updater.mustSkipToAfterPallet());
    }

    @Test
    public void acknowledgementAsksTheViewWithTheLayoutsOfActivePallets() throws Exception {
        AcknowledgePalletStateService service = _injector.getInstance(AcknowledgePalletStateService.class);
        when(_model.isDepalletizing()).thenReturn(true);
        // With no validation requested, the other pallet reads FULL when depalletizing and
        // INACTIVE once pallet two is off, and neither the view nor the layout service is touched.
        assertEquals(IdlePalletState.FULL, service.getAcknowledgedPalletizerState(_model, _values).getOtherPalletState());
        when(_model.isSecondPalletActive()).thenReturn(false);
        assertEquals(IdlePalletState.INACTIVE, service.getAcknowledgedPalletizerState(_model, _values).getOtherPalletState());
        verifyNoInteractions(_currentPalletView, _layoutService);

        when(_model.getMustValidatePalletState()).thenReturn(true);
        when(_model.isSecondPalletActive()).thenReturn(true);
        when(_model.isFirstPalletActive()).thenReturn(false);
        when(_model.mustExecuteBeforePallet()).thenReturn(true);
        // Only pallet two is active, so only the layout requested with 8 is fetched, and the first
        // pallet's configuration reaches the view as null.
        when(_layoutService.getPalletLayout(8)).thenReturn("two");
        PalletConfiguration complete = mock(PalletConfiguration.class);
        PalletConfiguration current = mock(PalletConfiguration.class);
        when(_layoutService.getCompletePalletConfiguration(eq("two"), same(_model), any())).thenReturn(complete);
        when(_layoutService.getCurrentPalletConfiguration(eq("two"), same(_model), any(), eq(0))).thenReturn(current);
        service.getAcknowledgedPalletizerState(_model, _values);
        verify(_layoutService, never()).getPalletLayout(7);
        // The expected NOT_STARTED on pallet two follows from a pending before hook, box count 0
        // and pallet one being inactive.
        verify(_currentPalletView).getAcknowledgedPalletizerState(isNull(), same(complete), same(current), any(),
                eq(state(NOT_STARTED, 0, true)), same(_values), eq(false), eq(false), eq(true), eq(true));
    }
}
