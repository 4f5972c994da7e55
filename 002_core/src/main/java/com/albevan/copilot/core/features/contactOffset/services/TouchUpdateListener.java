/*
 * Callback that delivers a run's computed feature pose together with all its touch poses;
 * TouchPositionUpdater implements it.
 */
package com.albevan.copilot.core.features.contactOffset.services;

import com.albevan.robot.core.AlbevanPose;

import java.util.List;

public interface TouchUpdateListener {
    void onAllTouchesUpdated(final AlbevanPose featurePosition, final List<AlbevanPose> touchPoses);
}
