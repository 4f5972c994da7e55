/*
 * Builds AlbevanPose values from six doubles, a list, an array, another pose or a key-to-value
 * map, and each call constructs a new instance. The map path checks the keys before reading any
 * value and throws IllegalArgumentException when the check fails.
 */
package com.albevan.copilot.core.commons.pose.infra;

import com.google.common.collect.Lists;
import com.albevan.robot.core.AlbevanPose;

import java.util.List;
import java.util.Map;

/**
 * Builds AlbevanPose instances; fromMap is the only method that validates its input.
 */
public class AlbevanPoseFactory {

    private static final int POSE_AXIS_COUNT = 6;
    /**
     * Keys that fromMap requires; matching uses String equality, so it is case-sensitive and "X"
     * does not count as "x".
     */
    private static final List<String> KEY_LIST = Lists.newArrayList("x", "y", "z", "rx", "ry", "rz");

    public AlbevanPose fromDoubleValues(
            final double x,
            final double y,
            final double z,
            final double rx,
            final double ry,
            final double rz) {
        return new AlbevanPose(x, y, z, rx, ry, rz);
    }

    public AlbevanPose fromDoubleList(final List<Double> positionList) {
        return new AlbevanPose(positionList);
    }

    public AlbevanPose fromAlbevanPose(final AlbevanPose albevanPose) {
        return new AlbevanPose(albevanPose);
    }

    public AlbevanPose fromArray(final double[] positionArray) {
        return new AlbevanPose(positionArray);
    }

    public AlbevanPose fromMap(final Map<String, Double> poseValuesMap) {
        double x = 0.0;
        double y = 0.0;
        double z = 0.0;
        double rx = 0.0;
        double ry = 0.0;
        double rz = 0.0;

        // Valid means exactly six entries that include all six keys, so an extra key fails even
        // when all six are present; for example x, y, z, rx, ry, rz plus "w" is seven entries and
        // is rejected.
        if (isValid(poseValuesMap)) {
            // Each entry is assigned by its key; after validation every key is present, so all six
            // zero defaults are overwritten.
            for (final Map.Entry<String, Double> entry : poseValuesMap.entrySet()) {
                if (entry.getKey().equals("x")) {
                    x = entry.getValue();
                } else if (entry.getKey().equals("y")) {
                    y = entry.getValue();
                } else if (entry.getKey().equals("z")) {
                    z = entry.getValue();
                } else if (entry.getKey().equals("rx")) {
                    rx = entry.getValue();
                } else if (entry.getKey().equals("ry")) {
                    ry = entry.getValue();
                } else if (entry.getKey().equals("rz")) {
                    rz = entry.getValue();
                }
            }

            return new AlbevanPose(x, y, z, rx, ry, rz);
        }

        // The message speaks of size, but this is also thrown when the map has six entries and one
        // required key is missing.
        throw new IllegalArgumentException("Map size doesn't correspond to pose axis count");
    }

    private boolean isValid(final Map<String, Double> poseValuesMap) {
        boolean isValid = false;

        if (poseValuesMap.entrySet().size() == POSE_AXIS_COUNT) {
            isValid = poseValuesMap.keySet().containsAll(KEY_LIST);
        }

        return isValid;
    }
}
