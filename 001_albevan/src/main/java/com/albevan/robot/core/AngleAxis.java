package com.albevan.robot.core;

import org.apache.commons.math3.geometry.euclidean.threed.Vector3D;

/**
 * Rotation of angle radians about a unit axis.
 */
public class AngleAxis {

    private final double _angle;
    private final Vector3D _axis;

    public AngleAxis(double angle, Vector3D axis) {
        _angle = angle;
        _axis = axis;
    }

    public double getAngle() {
        return _angle;
    }

    public Vector3D getAxis() {
        return _axis;
    }

    /**
     * The opposite rotation: the same axis, the angle negated.
     */
    public AngleAxis getInverse() {
        return new AngleAxis(-_angle, _axis);
    }
}
