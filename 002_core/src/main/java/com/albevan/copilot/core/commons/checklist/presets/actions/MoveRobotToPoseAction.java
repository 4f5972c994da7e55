/*
 * Hold-to-execute checklist action that sends the robot to one fixed pose through a move-to-pose
 * controller. execute runs the move and marks the action as executing around that call. interrupt
 * stops the controller's current move only while that mark is set. The enabled flag is set from
 * outside, as RobotAtPoseCheck does after each update.
 */
package com.albevan.copilot.core.commons.checklist.presets.actions;

import com.albevan.copilot.core.commons.checklist.model.ActionType;
import com.albevan.copilot.core.commons.checklist.model.ChecklistAction;
import com.albevan.robot.core.AlbevanPose;
import com.albevan.robot.core.robotMovement.MoveToPoseController;

public class MoveRobotToPoseAction implements ChecklistAction {
    private final MoveToPoseController _moveToPoseController;
    private final AlbevanPose _destinationPose;

    private final String _actionText;
    private boolean _actionEnabled = true;

    /**
     * True only between the start and the return of moveRobotToPose inside execute.
     */
    private boolean _executing = false;

    public MoveRobotToPoseAction(MoveToPoseController moveToPoseController, AlbevanPose destinationPose, String actionText) {
        _moveToPoseController = moveToPoseController;
        _destinationPose = destinationPose;
        _actionText = actionText;
    }

    @Override
    public ActionType getActionType() {
        return ActionType.HOLD_TO_EXECUTE;
    }

    @Override
    public String getActionText() {
        return _actionText;
    }

    @Override
    public boolean isActionEnabled() {
        return _actionEnabled;
    }

    public void setActionEnabled(boolean actionEnabled) {
        _actionEnabled = actionEnabled;
    }

    @Override
    public boolean isExecuting() {
        return _executing;
    }

    @Override
    public void execute() {
        _executing = true;
        _moveToPoseController.moveRobotToPose(_destinationPose);
        _executing = false;
    }

    @Override
    public void interrupt() {
        // Stops the controller only while a move started by execute is still in progress;
        // otherwise a release sends no stop.
        if ( _executing ) {
            _moveToPoseController.stopCurrentMoveToPose();
        }
        _executing = false;
    }

    public AlbevanPose getDestinationPose() {
        return _destinationPose;
    }
}
