/*
 * Injectable factory that supplies the shared named pose provider to each new
 * NamedPoseToPoseComparisonCheck, so callers pass only the description, the expected pose, the
 * pose name and the required and precondition flags.
 */
package com.albevan.copilot.core.commons.checklist.presets.items;

import com.google.inject.Inject;
import com.albevan.copilot.core.commons.pose.NamedPoseProvider;
import com.albevan.robot.core.AlbevanPose;

public class NamedPoseToPoseComparisonCheckFactory {
    private final NamedPoseProvider _namedPoseProvider;

    @Inject
    public NamedPoseToPoseComparisonCheckFactory(NamedPoseProvider namedPoseProvider) {
        _namedPoseProvider = namedPoseProvider;
    }

    public NamedPoseToPoseComparisonCheck create(String description, AlbevanPose expectedPosition,
                                                 String namedPoseName,
                                                 boolean isRequired, boolean isPrecondition) {

        // Arguments are forwarded in the constructor's order, with the provider placed between the
        // expected pose and the name.
        return new NamedPoseToPoseComparisonCheck(description, expectedPosition,
                                                  _namedPoseProvider, namedPoseName,
                                                  isRequired, isPrecondition);
    }
}
