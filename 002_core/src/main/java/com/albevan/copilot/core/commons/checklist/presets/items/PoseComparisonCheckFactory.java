/*
 * Stateless factory that forwards its arguments unchanged to the PoseComparisonCheck constructor;
 * it needs no injected provider.
 */
package com.albevan.copilot.core.commons.checklist.presets.items;

import com.albevan.robot.core.AlbevanPose;

public class PoseComparisonCheckFactory {

    public PoseComparisonCheck create(String description, AlbevanPose expectedPose, AlbevanPose actualPose,
                                      boolean isRequired, boolean isPrecondition) {
        return new PoseComparisonCheck(description, expectedPose, actualPose, isRequired, isPrecondition);
    }
}
