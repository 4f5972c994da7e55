/*
 * State of one contact offset node: the offset feature, its identifier, the reference touches and
 * reference feature pose, the touch count, teaching mode, and whether the sequence ran since load.
 * TouchPositionUpdater writes the reference through it, and SequenceExecutedCheck reads the
 * feature and the executed flag.
 */
package com.albevan.copilot.core.features.contactOffset.models;

import com.albevan.copilot.core.commons.pose.model.FeaturePoseModel;
import com.albevan.robot.core.AlbevanPose;

import java.util.List;

public interface ContactOffsetModel {
    /**
     * TouchPositionUpdater passes indices that start at 1.
     */
    void setReferenceTouch(int index, AlbevanPose touch);

    List<AlbevanPose> getReferencePoses();

    boolean hasReference();

    void setFeatureToOffset(String feature);

    String getFeatureToOffset();

    void setContactOffsetUuid(String uuid);

    String getContactOffsetUuid();

    boolean isTeachingMode();

    void setTeachingMode(boolean teachingMode);

    AlbevanPose getReferenceFeaturePose();

    void setReferenceFeature(FeaturePoseModel featurePoseModel);

    void setNumberOfTouches(int numberOfTouches);

    void deleteReferenceTouches();

    void deleteReference();

    int getNumberOfTouches();

    boolean hasExecutedSinceLoad();

    void setExecutedSinceLoad(boolean executedSinceLoad);
}
