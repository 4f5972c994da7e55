/*
 * Connects a linear axis move screen to the axis service and to a move model. On activation it
 * fills the view from the model and the current axis state, attaches the view's listeners and
 * registers as a position observer; deactivation undoes the last two steps. User edits arrive as
 * int setters, which wrap the values in unit-bearing quantities and write them into the model. A
 * move request passes ordered checks and reaches the service only when each check passes. setView
 * must be called before onActivated, because activation and the observer callbacks use the view.
 */
package com.albevan.copilot.core.features.linearAxisMove.gui;

import com.google.inject.Inject;
import com.google.inject.Singleton;
import com.albevan.copilot.core.commons.linearAxis.LinearAxisService;
import com.albevan.copilot.core.commons.linearAxis.PalletizerBaseType;
import com.albevan.copilot.core.commons.linearAxis.position.LinearAxisPositionObserver;
import com.albevan.copilot.core.commons.linearAxis.position.LinearAxisPositionUpdateService;
import com.albevan.copilot.core.commons.program.ProgramRunningCheck;
import com.albevan.copilot.core.commons.variable.NamedVariableProvider;
import com.albevan.copilot.core.features.linearAxisMove.model.LinearAxisMoveModel;
import com.albevan.copilot.core.features.linearAxisMove.model.MoveType;
import com.albevan.measurement.Quantity;
import com.albevan.measurement.unit.Units;

import java.util.List;

@Singleton
public class LinearAxisMovePresenter implements LinearAxisPositionObserver {
    private final LinearAxisService _linearAxisService;
    private final LinearAxisPositionUpdateService _positionUpdateService;
    private final ProgramRunningCheck _programRunningCheck;

    private NamedVariableProvider _variableProvider;

    /**
     * Set by onActivated; the setters, moveAxis and the view refresh read it, so they should only
     * run after activation.
     */
    private LinearAxisMoveModel _model;
    private LinearAxisMoveView _view;

    @Inject
    public LinearAxisMovePresenter(LinearAxisService linearAxisService,
                                   LinearAxisPositionUpdateService positionUpdateService,
                                   ProgramRunningCheck programRunningCheck,
                                   NamedVariableProvider variableProvider) {
        _variableProvider = variableProvider;
        _linearAxisService = linearAxisService;
        _positionUpdateService = positionUpdateService;
        _programRunningCheck = programRunningCheck;
    }

    /**
     * Each activation adds this presenter as an observer again and onDeactivated removes it, so
     * the two calls should alternate.
     */
    public void onActivated(LinearAxisMoveModel model) {
        _model = model;
        updateView();
        _view.attachListeners();
        _positionUpdateService.addObserver(this);
    }

    public void onDeactivated() {
        _view.detachListeners();
        _positionUpdateService.removeObserver(this);
    }

    public void setView(LinearAxisMoveView linearAxisMoveView) {
        _view = linearAxisMoveView;
    }

    /**
     * Only the first failing condition is reported. For example, if a program is running and the
     * axis is also not homed, only the program-running error is shown. The move takes target
     * position, speed and acceleration from the model; move type, offset, variable and the
     * blocking flag are not passed to the service.
     */
    public void moveAxis() {
        if (_programRunningCheck.isProgramRunning()) {
            _view.showProgramRunningError();
        } else if (_linearAxisService.getConnectedPalletizerBaseType() != PalletizerBaseType.LINEAR_AXIS) {
            _view.showAxisNotConnectedError();
        } else if (!_linearAxisService.getLinearAxisDriveStatus().isBrakeReleased()) {
            _view.showAxisBrakeNotReleasedError();
        } else if (!_linearAxisService.isHomed()) {
            _view.showAxisNotHomedError();
        } else {
            _linearAxisService.move(_model.getTargetPosition(), _model.getSpeed(), _model.getAcceleration());
        }
    }

    /**
     * While a program runs, the stop request is ignored without any error shown, unlike moveAxis.
     */
    public void stopAxisMovement() {
        if (!_programRunningCheck.isProgramRunning()) {
            _linearAxisService.stopMovement();
        }
    }

    /**
     * After the type changes, the view field for the new type is refreshed from the model.
     */
    public void setMoveType(MoveType moveType) {
        _model.setMoveType(moveType);
        updateMoveTargetPosition(moveType);
    }

    public void setVariable(String variable) {
        _model.setVariable(variable);
    }

    /**
     * The int is read as millimetres. A value of 250 becomes a 250 mm target.
     */
    public void setTargetPosition(int targetPosition) {
        _model.setTargetPosition(new Quantity<>(targetPosition, Units.MILLIMETER));
    }

    public void setOffset(int offset) {
        _model.setOffset(new Quantity<>(offset, Units.MILLIMETER));
    }

    /**
     * Speed is read as millimetres per second and acceleration, below, as millimetres per second
     * squared.
     */
    public void setSpeed(int speed) {
        _model.setSpeed(new Quantity<>(speed, Units.MILLIMETER_PER_SECOND));
    }

    public void setAcceleration(int acceleration) {
        _model.setAcceleration(new Quantity<>(acceleration, Units.MILLIMETER_PER_SECOND_SQUARED));
    }

    public void setBlocking(boolean blocking) {
        _model.setBlocking(blocking);
    }

    @Override
    public void onLinearAxisPositionUpdated(int linearAxisPosition) {
        _view.updateCurrentPosition(linearAxisPosition);
    }

    @Override
    public void onLinearAxisPositionUnavailable() {
        _view.setPositionUnavailable();
    }

    public void updateLicenseView(boolean licenseDetected, boolean nodeRegistered) {
        _view.setLicenseErrorViewVisibility(licenseDetected, nodeRegistered);
    }

    public void enableMoveHereButton(boolean enabled) {
        _view.enableMoveHere(enabled);
    }

    private void updateView() {
        updateVariableList();
        updateCurrentAxisPosition();
        updateMoveTargetParameters();
        updateMotionParameters();
    }

    /**
     * If the model's variable name is not in the provider's current list, the name is cleared to
     * an empty string in both the model and the view, so a deleted variable does not stay
     * selected.
     */
    private void updateVariableList() {
        List<String> variableList = _variableProvider.getVariablesNames();
        _view.updateVariableList(variableList);
        if (!variableList.contains(_model.getVariable())) {
            _model.setVariable("");
            _view.updateVariable("");
        }
    }

    /**
     * The position is shown only when the axis is homed and the connected base is a linear axis;
     * otherwise the view marks it unavailable.
     */
    private void updateCurrentAxisPosition() {
        if (_linearAxisService.isHomed() && _linearAxisService.getConnectedPalletizerBaseType().equals(PalletizerBaseType.LINEAR_AXIS)) {
            _view.updateCurrentPosition(_linearAxisService.getActualPosition());
        } else {
            _view.setPositionUnavailable();
        }
    }

    private void updateMoveTargetParameters() {
        MoveType moveType = _model.getMoveType();
        _view.updateMoveType(moveType);
        updateMoveTargetPosition(moveType);
    }

    /**
     * Only the field that matches the move type is refreshed; the other fields in the view are
     * left as they were.
     */
    private void updateMoveTargetPosition(MoveType moveType) {
        if (moveType.equals(MoveType.FIXED)) {
            _view.updateTargetPosition(_model.getTargetPosition());
        } else if (moveType.equals(MoveType.RELATIVE)) {
            _view.updateOffset(_model.getOffset());
        } else if (moveType.equals(MoveType.VARIABLE)) {
            _view.updateVariable(_model.getVariable());
        }
    }

    private void updateMotionParameters() {
        _view.updateMotionParameters(_model.getSpeed(), _model.getAcceleration(), _model.isBlocking());
    }
}
