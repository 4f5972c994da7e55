/*
 * Pairs a pose with a feature name in a new FeaturePoseModel, passing both references through as
 * given.
 */
package com.albevan.copilot.core.commons.pose.infra;

import com.albevan.copilot.core.commons.pose.model.FeaturePoseModel;
import com.albevan.robot.core.AlbevanPose;

public class FeaturePoseModelFactory {
    public FeaturePoseModel fromPoseAndName(final AlbevanPose offsetFeaturePose, final String featureName) {
        return new FeaturePoseModel(offsetFeaturePose, featureName);
    }
}
