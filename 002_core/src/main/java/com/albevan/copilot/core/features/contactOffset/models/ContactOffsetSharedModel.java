/*
 * Keeps the latest contact-offset feature pose so it can be looked up by feature name;
 * TouchPositionUpdater stores into it.
 */
package com.albevan.copilot.core.features.contactOffset.models;

import com.albevan.copilot.core.commons.pose.model.FeaturePoseModel;
import com.albevan.robot.core.AlbevanPose;

public interface ContactOffsetSharedModel {
    void setLastContactOffsetFeaturePose(FeaturePoseModel lastContactOffsetFeaturePose);

    AlbevanPose getLastContactOffsetFeaturePose(String featureName);

    boolean hasContactOffsetFeature(String featureName);
}
