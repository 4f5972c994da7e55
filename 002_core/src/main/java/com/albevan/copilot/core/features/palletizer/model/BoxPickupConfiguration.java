package com.albevan.copilot.core.features.palletizer.model;

import com.albevan.copilot.core.commons.input.NamedInput;
import com.albevan.copilot.core.commons.pose.model.JointsPositionWithSeventhAxis;
import com.albevan.robot.core.AlbevanPose;

/**
 * Immutable pickup setup: the pickup pose, the joint positions for reaching it and the box
 * presence input. equals and hashCode are null-tolerant on all three fields. Two configurations
 * are equal when each pair of fields is equal or both are null, and an instance with all three
 * fields null hashes to 0.
 */
public class BoxPickupConfiguration {
    private final AlbevanPose _pickupPointPose;
    private final JointsPositionWithSeventhAxis _pickupPointJoints;
    private final NamedInput _boxPresenceInput;

    public BoxPickupConfiguration(AlbevanPose pickupPointPose, JointsPositionWithSeventhAxis pickupPointJoints, NamedInput boxPresenceInput) {
        _pickupPointPose = pickupPointPose;
        _boxPresenceInput = boxPresenceInput;
        _pickupPointJoints = pickupPointJoints;
    }

    public AlbevanPose getPickupPointPose() {
        return _pickupPointPose;
    }

    public NamedInput getBoxPresenceInput() {
        return _boxPresenceInput;
    }

    public JointsPositionWithSeventhAxis getPickupPointJoints() {
        return _pickupPointJoints;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;

        BoxPickupConfiguration that = (BoxPickupConfiguration) o;

        // Fields are checked in pose, joints, input order, matching the order used in hashCode.
        if (getPickupPointPose() != null ? !getPickupPointPose().equals(that.getPickupPointPose()) : that.getPickupPointPose() != null)
            return false;
        if (getPickupPointJoints() != null ? !getPickupPointJoints().equals(that.getPickupPointJoints()) : that.getPickupPointJoints() != null)
            return false;
        return getBoxPresenceInput() != null ? getBoxPresenceInput().equals(that.getBoxPresenceInput()) : that.getBoxPresenceInput() == null;
    }

    @Override
    public int hashCode() {
        int result = getPickupPointPose() != null ? getPickupPointPose().hashCode() : 0;
        result = 31 * result + (getPickupPointJoints() != null ? getPickupPointJoints().hashCode() : 0);
        result = 31 * result + (getBoxPresenceInput() != null ? getBoxPresenceInput().hashCode() : 0);
        return result;
    }
}
