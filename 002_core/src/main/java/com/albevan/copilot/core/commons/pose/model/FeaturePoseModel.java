/*
 * Holder pairing a pose with a feature name; both references are final, set once in the
 * constructor without null checks, and returned as is by the getters.
 */
package com.albevan.copilot.core.commons.pose.model;

import com.albevan.robot.core.AlbevanPose;

public class FeaturePoseModel {
    private final AlbevanPose _albevanPose;
    private final String _featureName;

    public FeaturePoseModel(final AlbevanPose albevanPose, final String featureName) {
        _albevanPose = albevanPose;
        _featureName = featureName;
    }

    public AlbevanPose getAlbevanPose() {
        return _albevanPose;
    }

    public String getFeatureName() {
        return _featureName;
    }
}
