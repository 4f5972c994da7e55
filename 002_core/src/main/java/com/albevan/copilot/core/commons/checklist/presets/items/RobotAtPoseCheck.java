/*
 * Checklist item that passes when the robot's current pose matches an expected pose, paired with a
 * move-to-pose action the user can hold to reach it. Each run of the update runnable reads the
 * current pose again and stores PASSED or FAILED. It then enables the action only on FAILED, so
 * the move button is offered only while the robot is away from the target.
 */
package com.albevan.copilot.core.commons.checklist.presets.items;

import com.albevan.copilot.core.commons.checklist.model.AbstractChecklistItem;
import com.albevan.copilot.core.commons.checklist.model.ChecklistState;
import com.albevan.copilot.core.commons.checklist.presets.actions.MoveRobotToPoseAction;
import com.albevan.copilot.core.commons.pose.infra.CurrentPoseProvider;
import com.albevan.robot.core.AlbevanPose;

public class RobotAtPoseCheck extends AbstractChecklistItem<MoveRobotToPoseAction> {

    /**
     * Precision argument passed to AlbevanPose.equals.
     */
    private final static double POSE_COMPARISON_PRECISION = 0.001;
    private final String _description;
    private final CurrentPoseProvider _currentPoseProvider;
    private final MoveRobotToPoseAction _action;
    private final AlbevanPose _expectedPose;

    public RobotAtPoseCheck(String description, CurrentPoseProvider currentPoseProvider,
                            MoveRobotToPoseAction action,
                            AlbevanPose expectedPose, boolean required, boolean preCondition) {
        super(required, preCondition);

        _description = description;
        _currentPoseProvider = currentPoseProvider;
        _action = action;
        _expectedPose = expectedPose;
    }

    @Override
    public String getDescription() {
        return _description;
    }

    @Override
    public MoveRobotToPoseAction getAction() {
        return _action;
    }

    @Override
    public Runnable getUpdateRunnable() {
        return new Runnable(){
            @Override
            public void run(){
                // Only _expectedPose is compared here; the action's destination pose plays no part
                // in the result.
                if ( _currentPoseProvider.getCurrentPose().equals(_expectedPose, POSE_COMPARISON_PRECISION) ) {
                    _state = ChecklistState.PASSED;
                } else {
                    _state = ChecklistState.FAILED;
                }

                // When this step is successful, action should be disabled
                _action.setActionEnabled(_state == ChecklistState.FAILED);
            }
        };
    }

    public AlbevanPose getExpectedPose() {
        return _expectedPose;
    }
}
