/*
 * Immutable pose of six doubles. It can be built from separate values, from a list or array whose
 * first six entries are read, from another pose, or from a position plus either a rotation vector
 * or an angle-axis pair. Position and rotation come back as new Vector3D objects, and the rotation
 * vector can be turned into angle-axis form. Exact equality uses Double.compare and matches
 * hashCode; a separate check allows a tolerance on each value.
 */
package com.albevan.robot.core;

import java.util.Arrays;
import java.util.List;

import org.apache.commons.math3.geometry.euclidean.threed.Vector3D;

/**
 * Position x, y, z in metres and rotation vector rx, ry, rz in radians.
 */
public class AlbevanPose {

    private final double _x;
    private final double _y;
    private final double _z;
    private final double _rx;
    private final double _ry;
    private final double _rz;

    public AlbevanPose(double x, double y, double z, double rx, double ry, double rz) {
        _x = x;
        _y = y;
        _z = z;
        _rx = rx;
        _ry = ry;
        _rz = rz;
    }

    /**
     * Reads indices 0 to 5. A shorter list throws IndexOutOfBoundsException, and extra entries are
     * ignored.
     */
    public AlbevanPose(List<Double> values) {
        this(values.get(0), values.get(1), values.get(2), values.get(3), values.get(4), values.get(5));
    }

    public AlbevanPose(double[] values) {
        this(values[0], values[1], values[2], values[3], values[4], values[5]);
    }

    public AlbevanPose(AlbevanPose pose) {
        this(pose._x, pose._y, pose._z, pose._rx, pose._ry, pose._rz);
    }

    public AlbevanPose(Vector3D position, Vector3D rotationVector) {
        this(position.getX(), position.getY(), position.getZ(),
                rotationVector.getX(), rotationVector.getY(), rotationVector.getZ());
    }

    public AlbevanPose(Vector3D position, AngleAxis angleAxis) {
        // Scales the axis by the angle to get the rotation vector, so 0.5 about (0, 0, 1) gives
        // (0, 0, 0.5). For a unit axis this is the reverse of getAngleAxis.
        this(position, angleAxis.getAxis().scalarMultiply(angleAxis.getAngle()));
    }

    public static AlbevanPose zero() {
        return new AlbevanPose(0, 0, 0, 0, 0, 0);
    }

    public double getX() {
        return _x;
    }

    public double getY() {
        return _y;
    }

    public double getZ() {
        return _z;
    }

    public double getRx() {
        return _rx;
    }

    public double getRy() {
        return _ry;
    }

    public double getRz() {
        return _rz;
    }

    public Vector3D getPositionVector() {
        return new Vector3D(_x, _y, _z);
    }

    public Vector3D getRotationVector() {
        return new Vector3D(_rx, _ry, _rz);
    }

    /**
     * Angle is the length of the rotation vector, axis its unit vector. A zero rotation has no
     * direction and gives angle 0 about +X.
     */
    public AngleAxis getAngleAxis() {
        Vector3D rotationVector = getRotationVector();
        double angle = rotationVector.getNorm();
        if (angle == 0) {
            return new AngleAxis(0, Vector3D.PLUS_I);
        }
        // Dividing by the norm gives the unit axis: (0, 0, -2) becomes angle 2 about (0, 0, -1).
        // The angle returned is therefore never negative.
        return new AngleAxis(angle, rotationVector.scalarMultiply(1 / angle));
    }

    /**
     * True when each of the six values differs from the other pose's by no more than precision.
     */
    public boolean equals(AlbevanPose pose, double precision) {
        // precision is one absolute bound used for metres and radians alike. A NaN on either side
        // makes the check false.
        return Math.abs(_x - pose._x) <= precision
                && Math.abs(_y - pose._y) <= precision
                && Math.abs(_z - pose._z) <= precision
                && Math.abs(_rx - pose._rx) <= precision
                && Math.abs(_ry - pose._ry) <= precision
                && Math.abs(_rz - pose._rz) <= precision;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (o == null || getClass() != o.getClass()) {
            return false;
        }
        AlbevanPose that = (AlbevanPose) o;
        // Double.compare treats NaN as equal to NaN and 0.0 as different from -0.0. This agrees
        // with Arrays.hashCode, so equal poses hash alike.
        return Double.compare(_x, that._x) == 0
                && Double.compare(_y, that._y) == 0
                && Double.compare(_z, that._z) == 0
                && Double.compare(_rx, that._rx) == 0
                && Double.compare(_ry, that._ry) == 0
                && Double.compare(_rz, that._rz) == 0;
    }

    @Override
    public int hashCode() {
        return Arrays.hashCode(new double[] {_x, _y, _z, _rx, _ry, _rz});
    }
}
