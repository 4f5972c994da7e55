/*
 * Lookup interface for poses by name: list the names, test whether one exists, and fetch its pose.
 */
package com.albevan.copilot.core.commons.pose;

import com.albevan.robot.core.AlbevanPose;

import java.util.List;

public interface NamedPoseProvider {

    List<String> getNamedPoseNames();

    AlbevanPose getPoseFromName(String poseName);

    boolean namedPoseExists(String name);
}
