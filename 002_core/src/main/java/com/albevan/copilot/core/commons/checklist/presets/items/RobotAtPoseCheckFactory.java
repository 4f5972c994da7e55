/*
 * Injectable factory that supplies the shared current pose provider to each new RobotAtPoseCheck,
 * so callers pass the description, the move action, the expected pose and the two flags.
 */
package com.albevan.copilot.core.commons.checklist.presets.items;

import com.google.inject.Inject;
import com.albevan.copilot.core.commons.checklist.presets.actions.MoveRobotToPoseAction;
import com.albevan.copilot.core.commons.pose.infra.CurrentPoseProvider;
import com.albevan.robot.core.AlbevanPose;

public class RobotAtPoseCheckFactory {

    private final CurrentPoseProvider _currentPoseProvider;

    @Inject
    public RobotAtPoseCheckFactory(CurrentPoseProvider currentPoseProvider) {
        _currentPoseProvider = currentPoseProvider;
    }

    public RobotAtPoseCheck create(String description, MoveRobotToPoseAction moveRobotToPoseAction,
                                   AlbevanPose expectedPose,
                                   boolean isRequired, boolean isPrecondition) {

        // The same action instance is stored in the check, which toggles its enabled flag on each
        // update.
        return new RobotAtPoseCheck(description, _currentPoseProvider, moveRobotToPoseAction, expectedPose,
                                    isRequired, isPrecondition);
    }
}
