/*
 * Drives the linear axis move presenter with a mocked axis, program check, variable provider and
 * scheduler. Activation fills the view from the model and reads the axis position once. It also
 * schedules a repeating poll, whose Runnable is captured so a test can run one poll tick by hand.
 * moveAxis checks its conditions in a fixed order and stops at the first failure. stopAxisMovement
 * is refused while a program runs but not for an unhomed axis. Setter inputs arrive as plain
 * numbers and are stored as millimetre quantities.
 */
package com.albevan.copilot.core.features.linearAxisMove.gui;

import com.albevan.copilot.core.commons.linearAxis.*;
import com.albevan.copilot.core.commons.program.ProgramRunningCheck;
import com.albevan.copilot.core.commons.variable.NamedVariableProvider;
import com.albevan.copilot.core.features.linearAxisMove.model.*;
import com.albevan.measurement.Quantity;
import com.albevan.measurement.dimension.*;
import com.albevan.measurement.unit.Units;
import com.google.inject.*;
import org.junit.*;
import org.mockito.ArgumentCaptor;

import java.util.Arrays;
import java.util.concurrent.*;

import static org.junit.Assert.*;
import static org.mockito.ArgumentMatchers.any;
import static org.mockito.ArgumentMatchers.anyLong;
import static org.mockito.Mockito.*;

public class LinearAxisMovePresenterTest {

    private final LinearAxisService _axis = mock(LinearAxisService.class);
    private final ProgramRunningCheck _running = mock(ProgramRunningCheck.class);
    private final NamedVariableProvider _variables = mock(NamedVariableProvider.class);
    /**
     * Mocked so no thread ever polls; the captor keeps the task given to scheduleWithFixedDelay,
     * and the stubbed future lets deactivation be checked through cancel.
     */
    private final ScheduledExecutorService _executor = mock(ScheduledExecutorService.class);
    private final ScheduledFuture _future = mock(ScheduledFuture.class);
    private final ArgumentCaptor<Runnable> _task = ArgumentCaptor.forClass(Runnable.class);
    private final LinearAxisMoveView _view = mock(LinearAxisMoveView.class);
    private final LinearAxisMoveModel _model = mock(LinearAxisMoveModel.class);
    private final Quantity<Length> _target = new Quantity<>(500, Units.MILLIMETER);
    private final Quantity<Speed> _speed = new Quantity<>(100, Units.MILLIMETER_PER_SECOND);
    private final Quantity<Acceleration> _acceleration = new Quantity<>(50, Units.MILLIMETER_PER_SECOND_SQUARED);
    private Injector _injector;
    private LinearAxisMovePresenter _presenter;

    @Before
    public void setUp() {
        _injector = Guice.createInjector(new AbstractModule() {
            @Override
            protected void configure() {
                bind(LinearAxisService.class).toInstance(_axis);
                bind(ProgramRunningCheck.class).toInstance(_running);
                bind(NamedVariableProvider.class).toInstance(_variables);
                bind(ScheduledExecutorService.class).toInstance(_executor);
            }
        });
        // Any delays and any time unit match, and the captured Runnable is the position poll.
        doReturn(_future).when(_executor).scheduleWithFixedDelay(_task.capture(), anyLong(), anyLong(), any(TimeUnit.class));
        when(_axis.getConnectedPalletizerBaseType()).thenReturn(PalletizerBaseType.LINEAR_AXIS);
        when(_axis.getLinearAxisDriveStatus()).thenReturn(AxisStatus.STAND_STILL);
        when(_axis.isHomed()).thenReturn(true);
        // Consecutive answers: 120 for the read made during activation, then 130 for the next
        // read, which the test triggers by running the captured poll task.
        when(_axis.getActualPosition()).thenReturn(120, 130);
        when(_variables.getVariablesNames()).thenReturn(Arrays.asList("v"));
        when(_model.getMoveType()).thenReturn(MoveType.FIXED);
        // The stored variable "old" is not among the provider's names (only "v"), so activation
        // clears it to an empty string in both model and view.
        when(_model.getVariable()).thenReturn("old");
        when(_model.getTargetPosition()).thenReturn(_target);
        when(_model.getSpeed()).thenReturn(_speed);
        when(_model.getAcceleration()).thenReturn(_acceleration);
        _presenter = _injector.getInstance(LinearAxisMovePresenter.class);
        _presenter.setView(_view);
        _presenter.onActivated(_model);
    }

    @Test
    public void moveScreenShowsPolledPositionAndMovesAxis() {
        // The injector returns the same instance the setup activated, so the presenter is a
        // singleton.
        assertSame(_presenter, _injector.getInstance(LinearAxisMovePresenter.class));
        verify(_view).updateVariableList(Arrays.asList("v"));
        verify(_view).updateCurrentPosition(120);
        verify(_view).updateMoveType(MoveType.FIXED);
        verify(_view).updateTargetPosition(_target);
        verify(_view).updateMotionParameters(_speed, _acceleration, false);
        verify(_view).attachListeners();

        // Running the captured task once reads the second stubbed position and pushes 130 to the
        // view.
        _task.getValue().run();
        verify(_view).updateCurrentPosition(130);

        _presenter.moveAxis();
        verify(_axis).move(_target, _speed, _acceleration);

        // Deactivation detaches listeners and cancels the polling future with interruption
        // allowed.
        _presenter.onDeactivated();
        verify(_view).detachListeners();
        verify(_future).cancel(true);
    }

    @Test
    public void unknownVariableIsClearedOnActivation() {
        verify(_model).setVariable("");
        verify(_view).updateVariable("");
    }

    /**
     * Each step removes the previous failure, so the errors appear in order: program running, base
     * not connected, brake not released (DISABLED), not homed. While the program runs, the
     * not-connected error stays hidden even though the base is NONE, and stop is refused too.
     */
    @Test
    public void moveReportsOnlyFirstFailingCheck() {
        when(_running.isProgramRunning()).thenReturn(true);
        when(_axis.getConnectedPalletizerBaseType()).thenReturn(PalletizerBaseType.NONE);
        _presenter.moveAxis();
        _presenter.stopAxisMovement();
        verify(_view).showProgramRunningError();
        verify(_view, never()).showAxisNotConnectedError();
        verify(_axis, never()).stopMovement();

        when(_running.isProgramRunning()).thenReturn(false);
        _presenter.moveAxis();
        verify(_view).showAxisNotConnectedError();
        when(_axis.getConnectedPalletizerBaseType()).thenReturn(PalletizerBaseType.LINEAR_AXIS);
        when(_axis.getLinearAxisDriveStatus()).thenReturn(AxisStatus.DISABLED);
        _presenter.moveAxis();
        verify(_view).showAxisBrakeNotReleasedError();
        when(_axis.getLinearAxisDriveStatus()).thenReturn(AxisStatus.STAND_STILL);
        when(_axis.isHomed()).thenReturn(false);
        _presenter.moveAxis();
        verify(_view).showAxisNotHomedError();
        verify(_axis, never()).move(any(), any(), any());

        // With no program running, stop reaches the axis even though the axis is not homed.
        _presenter.stopAxisMovement();
        verify(_axis).stopMovement();
    }

    /**
     * Plain numbers become millimetre quantities equal to the fixtures: 500 mm target, 100 mm/s
     * speed and 50 mm/s² acceleration.
     */
    @Test
    public void inputsAreStoredInMillimetreUnitsAndMoveTypeRefreshesItsField() {
        _presenter.setTargetPosition(500);
        _presenter.setSpeed(100);
        _presenter.setAcceleration(50);
        verify(_model).setTargetPosition(_target);
        verify(_model).setSpeed(_speed);
        verify(_model).setAcceleration(_acceleration);

        // Switching to RELATIVE stores the type and refreshes both the offset field and the target
        // position field.
        _presenter.setMoveType(MoveType.RELATIVE);
        verify(_model).setMoveType(MoveType.RELATIVE);
        verify(_view).updateOffset(any());
        verify(_view).updateTargetPosition(any());

        // fromIdentifier matches exactly: "VARIABLE" resolves, but the lower-case form throws
        // IllegalArgumentException.
        assertEquals(MoveType.VARIABLE, MoveType.fromIdentifier("VARIABLE"));
        try {
            MoveType.fromIdentifier("variable");
            fail();
        } catch (IllegalArgumentException expected) {
        }
    }
}
