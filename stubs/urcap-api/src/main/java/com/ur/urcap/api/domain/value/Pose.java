// Stands in for the robot UI's plug-in API: only what the project calls, plain bodies.
package com.ur.urcap.api.domain.value;

import com.ur.urcap.api.domain.value.simple.Angle;
import com.ur.urcap.api.domain.value.simple.Length;

/**
 * A plain class that holds six numbers in the caller's units; in the URCap API, Pose is an
 * interface.
 */
public class Pose {
    private final double _x;
    private final double _y;
    private final double _z;
    private final double _rx;
    private final double _ry;
    private final double _rz;
    private final Length.Unit _lengthUnit;
    private final Angle.Unit _angleUnit;

    public Pose(double x, double y, double z, double rx, double ry, double rz, Length.Unit lengthUnit, Angle.Unit angleUnit) {
        _x = x;
        _y = y;
        _z = z;
        _rx = rx;
        _ry = ry;
        _rz = rz;
        _lengthUnit = lengthUnit;
        _angleUnit = angleUnit;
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

    public Length.Unit getLengthUnit() {
        return _lengthUnit;
    }

    public Angle.Unit getAngleUnit() {
        return _angleUnit;
    }
}
