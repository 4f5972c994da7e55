/*
 * Immutable holder of six doubles in a private array. It is built from separate values, from an
 * array or list whose first six entries are read, or from two Vector3D halves. Halves come back as
 * new Vector3D objects and the whole as a copied array, so callers never reach the stored array.
 * Equality and hash compare its contents.
 */
package com.albevan.robot.core;

import java.util.Arrays;
import java.util.List;

import org.apache.commons.math3.geometry.euclidean.threed.Vector3D;

/**
 * Six values: the first half at indices 0-2, the second half at 3-5.
 */
public class Vector6D {

    private final double[] _values;

    public Vector6D(double v0, double v1, double v2, double v3, double v4, double v5) {
        _values = new double[] {v0, v1, v2, v3, v4, v5};
    }

    public Vector6D(double[] values) {
        this(values[0], values[1], values[2], values[3], values[4], values[5]);
    }

    public Vector6D(List<Double> values) {
        this(values.get(0), values.get(1), values.get(2), values.get(3), values.get(4), values.get(5));
    }

    public Vector6D(Vector3D firstHalf, Vector3D secondHalf) {
        this(firstHalf.getX(), firstHalf.getY(), firstHalf.getZ(),
                secondHalf.getX(), secondHalf.getY(), secondHalf.getZ());
    }

    public static Vector6D zero() {
        return new Vector6D(0, 0, 0, 0, 0, 0);
    }

    /**
     * index must be 0 to 5; any other value throws ArrayIndexOutOfBoundsException.
     */
    public double getValueAtindex(int index) {
        return _values[index];
    }

    public Vector3D getFirstHalf() {
        return new Vector3D(_values[0], _values[1], _values[2]);
    }

    public Vector3D getSecondHalf() {
        return new Vector3D(_values[3], _values[4], _values[5]);
    }

    /**
     * A copy: callers may write into the returned array.
     */
    public double[] toArray() {
        return _values.clone();
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (o == null || getClass() != o.getClass()) {
            return false;
        }
        // Arrays.equals compares the doubles bit for bit, so NaN equals NaN and 0.0 differs from
        // -0.0, in step with Arrays.hashCode.
        return Arrays.equals(_values, ((Vector6D) o)._values);
    }

    @Override
    public int hashCode() {
        return Arrays.hashCode(_values);
    }
}
