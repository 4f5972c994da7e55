/*
 * Value object combining a Vector6D of robot joint positions with a seventh-axis position in
 * metres, with equality and hashing over both parts. toArray flattens the two into one array with
 * the seventh axis first.
 */
package com.albevan.copilot.core.commons.pose.model;

import com.albevan.robot.core.Vector6D;

import org.apache.commons.lang3.ArrayUtils;

public class JointsPositionWithSeventhAxis {
    private Vector6D _robotJointPositions;
    private double _seventhAxisPositionInMeter;

    public JointsPositionWithSeventhAxis(
            final Vector6D robotJointPositions,
            final double seventhAxisPositionInMeter) {
        _robotJointPositions = robotJointPositions;
        _seventhAxisPositionInMeter = seventhAxisPositionInMeter;
    }

    public Vector6D getRobotJointPositions() {
        return _robotJointPositions;
    }

    public double getSeventhAxisPositionInMeter() {
        return _seventhAxisPositionInMeter;
    }

    public double[] toArray() {
        // The seventh axis goes at index 0, followed by the joint vector's own array; for example
        // 0.5 with joints (1,2,3,4,5,6) gives [0.5,1,2,3,4,5,6].
        return ArrayUtils.addAll(new double[] {_seventhAxisPositionInMeter}, _robotJointPositions.toArray());
    }

    @SuppressWarnings("SimplifiableIfStatement")
    @Override
    public boolean equals(final Object o) {
        if (this == o) {
            return true;
        }
        if (o == null || getClass() != o.getClass()) {
            return false;
        }

        final JointsPositionWithSeventhAxis that = (JointsPositionWithSeventhAxis) o;

        // Double.compare treats NaN as equal to NaN and 0.0 as different from -0.0, which matches
        // the doubleToLongBits hash below.
        if (Double.compare(that.getSeventhAxisPositionInMeter(), getSeventhAxisPositionInMeter()) != 0) {
            return false;
        }
        return getRobotJointPositions() != null
                ? getRobotJointPositions().equals(that.getRobotJointPositions())
                : that.getRobotJointPositions() == null;

    }

    @Override
    public int hashCode() {
        int result;
        long temp;
        result = getRobotJointPositions() != null ? getRobotJointPositions().hashCode() : 0;
        // The 64-bit pattern is folded into an int by XORing its high and low halves, then mixed
        // with the joint hash using the usual factor of 31.
        temp = Double.doubleToLongBits(getSeventhAxisPositionInMeter());
        result = 31 * result + (int) (temp ^ (temp >>> 32));
        return result;
    }
}
