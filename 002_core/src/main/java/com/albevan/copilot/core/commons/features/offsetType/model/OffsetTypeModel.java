/*
 * Contract for the state behind offset-type selection: the relative flag, the offset type, the
 * chosen feature name and pose, path options and change listeners. The presenter reads and writes
 * this state only through these methods.
 */
package com.albevan.copilot.core.commons.features.offsetType.model;

import com.albevan.copilot.core.commons.features.pathOptions.PathOptionsType;
import com.albevan.robot.core.AlbevanPose;

public interface OffsetTypeModel {

    /**
     * OffsetType carries these strings as its names, so valueFromOffsetTypeName and the
     * presenter's actual-pose check compare against them.
     */
    String OFFSET_TYPE_NONE = "None";
    String OFFSET_TYPE_ACTUAL_POSE = "Actual pose";
    String OFFSET_TYPE_RELATIVE_TO_FEATURE = "Relative to feature";
    String OFFSET_TYPE_REMOTE_TCP = "Remote TCP";

    AlbevanPose getOriginalFeature();

    String getFeatureName();

    OffsetType getOffsetType();

    void setOffsetType(OffsetType offsetType);

    boolean isDefined();

    boolean isOriginalFeatureEmpty();

    void resetFeatures();

    void setOriginalFeature(String featureName);

    void updateFeatures(String featureName);

    AlbevanPose getCurrentFeaturePose();

    boolean isPoseTransformationNeeded();

    void setRelative(boolean relative);

    boolean isRelative();

    boolean isRelativeToActualPose();

    boolean selectedFeatureExists();

    void setPathOptionsType(PathOptionsType pathOptionsType);

    PathOptionsType getPathOptionsType();

    void addOffsetTypeModelChangedListener(OffsetTypeModelChangedListener listener);

    void removeOffsetTypeModelChangedListener(OffsetTypeModelChangedListener listener);

}
