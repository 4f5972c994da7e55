/*
 * Operations a linear axis move screen offers its presenter: filling fields from model values,
 * showing the axis position or its absence, toggling listeners and the move-here control, and
 * showing one error per failed move precondition.
 */
package com.albevan.copilot.core.features.linearAxisMove.gui;

import com.albevan.copilot.core.features.linearAxisMove.model.MoveType;
import com.albevan.measurement.Quantity;
import com.albevan.measurement.dimension.Acceleration;
import com.albevan.measurement.dimension.Length;
import com.albevan.measurement.dimension.Speed;

import java.util.List;

public interface LinearAxisMoveView {

    void setLicenseErrorViewVisibility(boolean licenseDetected, boolean nodeRegistered);

    /**
     * Position in whole millimetres, as passed on from axis position updates and service reads.
     */
    void updateCurrentPosition(int positionInMm);
    void updateMoveType(MoveType moveType);
    void updateTargetPosition(Quantity<Length> targetPosition);
    void updateOffset(Quantity<Length> offset);
    void updateVariable(String variable);
    void updateMotionParameters(Quantity<Speed> speed, Quantity<Acceleration> acceleration, boolean blocking);
    void setPositionUnavailable();
    /**
     * The presenter calls attachListeners on activation and detachListeners on deactivation.
     */
    void attachListeners();
    void detachListeners();
    void enableMoveHere(boolean enabled);
    void showAxisNotConnectedError();
    void showAxisBrakeNotReleasedError();
    void showAxisNotHomedError();
    void showProgramRunningError();
    void updateVariableList(List<String> variableList);
}
