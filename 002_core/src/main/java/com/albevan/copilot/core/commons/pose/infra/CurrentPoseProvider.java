/*
 * Single-method interface that supplies an AlbevanPose on request.
 */
package com.albevan.copilot.core.commons.pose.infra;

import com.albevan.robot.core.AlbevanPose;

public interface CurrentPoseProvider {
    AlbevanPose getCurrentPose();
}
