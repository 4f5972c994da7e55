/*
 * Injectable factory that binds the shared move-to-pose controller into each new
 * MoveRobotToPoseAction, so callers supply only the button text and the destination pose.
 */
package com.albevan.copilot.core.commons.checklist.presets.actions;

import com.google.inject.Inject;
import com.albevan.robot.core.AlbevanPose;
import com.albevan.robot.core.robotMovement.MoveToPoseController;

public class MoveRobotToPoseActionFactory {
    private final MoveToPoseController _moveToPoseController;

    @Inject
    public MoveRobotToPoseActionFactory(MoveToPoseController moveToPoseController) {
        _moveToPoseController = moveToPoseController;
    }

    public MoveRobotToPoseAction create(String descriptionText, AlbevanPose destinationPose){
        // Note the argument order: descriptionText becomes the action text.
        return new MoveRobotToPoseAction(_moveToPoseController, destinationPose, descriptionText);
    }
}
