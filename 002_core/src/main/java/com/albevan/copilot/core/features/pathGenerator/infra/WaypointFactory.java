/*
 * Creates Waypoint objects from a pose and joint positions, with or without an explicit waypoint
 * id, by calling the matching Waypoint constructor.
 */
package com.albevan.copilot.core.features.pathGenerator.infra;

import com.albevan.copilot.core.commons.features.definePose.model.Waypoint;
import com.albevan.robot.core.AlbevanPose;
import com.albevan.robot.core.Vector6D;

public class WaypointFactory
{
    public Waypoint create(int waypointId, AlbevanPose pose, Vector6D jointPositions)
    {
        return new Waypoint(waypointId, pose, jointPositions);
    }

    public Waypoint create(AlbevanPose pose, Vector6D jointPositions)
    {
        return new Waypoint(pose, jointPositions);
    }
}
