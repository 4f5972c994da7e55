package com.albevan.copilot.core.commons.features.definePose.model;

import com.albevan.robot.core.AlbevanPose;
import com.albevan.robot.core.Vector6D;

/**
 * Fields are final, but the pose and joints are kept as the same references passed in.
 */
public class Waypoint {

    /**
     * Used when no id is given. Nothing here checks uniqueness, so it can match a real waypoint's
     * id.
     */
    private static final int DEFAULT_WAYPOINT_ID = 0;

    private final int _waypointId;
    private final AlbevanPose _pose;
    private final Vector6D _joints;

    /**
     * Constructor.
     *
     * @param waypointId the ID of the waypoint
     * @param pose TCP if the the waypoint
     * @param joints the joints position of the robot when the waypoint was created
     */
    public Waypoint(int waypointId, AlbevanPose pose, Vector6D joints) {
        _waypointId = waypointId;
        _pose = pose;
        _joints = joints;
    }

    /**
     * Convenient constructor where we don't require any id.
     *
     * @param pose  TCP if the the waypoint
     * @param joints the joints position of the robot when the waypoint was created
     */
    public Waypoint(AlbevanPose pose, Vector6D joints) {
        this(DEFAULT_WAYPOINT_ID, pose, joints);
    }


    public int getWaypointId() {
        return _waypointId;
    }

    public AlbevanPose getPose() {
        return _pose;
    }

    public Vector6D getJoints() {
        return _joints;
    }
}
