/*
 * Immutable pair of plane coordinates whose equality and hash both come from the two values, so
 * points can serve as map keys or set members.
 */
package com.albevan.copilot.core.commons.pose.model;

import com.google.common.base.Objects;

/**
 * A point in the plane. Equal by value.
 */
public class Point {
    private final double _x;
    private final double _y;

    public Point(double x, double y) {
        _x = x;
        _y = y;
    }

    public double getX() {
        return _x;
    }

    public double getY() {
        return _y;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;
        Point that = (Point) o;
        // Comparing boxed Doubles means NaN equals NaN and 0.0 differs from -0.0, unlike comparing
        // with ==.
        return Objects.equal(getX(), that.getX()) && Objects.equal(getY(), that.getY());
    }

    @Override
    public int hashCode() {
        return Objects.hashCode(getX(), getY());
    }
}
