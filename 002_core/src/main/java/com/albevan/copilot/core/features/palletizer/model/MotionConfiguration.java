/*
 * Holds an immutable set of motion settings: a speed and an acceleration each for moving with and
 * without a payload, plus a collision detection switch. Two instances are equal exactly when all
 * five values match, and hashCode mixes the same five values, so equal instances hash alike and
 * can serve as set members or map keys.
 */
package com.albevan.copilot.core.features.palletizer.model;

public class MotionConfiguration {
    private final int _speedWithPayload;
    private final int _speedWithoutPayload;
    private final int _accelerationWithPayload;
    private final int _accelerationWithoutPayload;
    private final boolean _collisionDetectionEnabled;

    /**
     * Stores the values as given, with no range or sign check on the integers.
     */
    public MotionConfiguration(
        int speedWithPayload,
        int speedWithoutPayload,
        int accelerationWithPayload,
        int accelerationWithoutPayload,
        boolean collisionDetectionEnabled) {
        _speedWithPayload = speedWithPayload;
        _speedWithoutPayload = speedWithoutPayload;
        _accelerationWithPayload = accelerationWithPayload;
        _accelerationWithoutPayload = accelerationWithoutPayload;
        _collisionDetectionEnabled = collisionDetectionEnabled;
    }

    public int getSpeedWithPayload() {
        return _speedWithPayload;
    }

    public int getSpeedWithoutPayload() {
        return _speedWithoutPayload;
    }

    public int getAccelerationWithPayload() {
        return _accelerationWithPayload;
    }

    public int getAccelerationWithoutPayload() {
        return _accelerationWithoutPayload;
    }

    public boolean isCollisionDetectionEnabled() {
        return _collisionDetectionEnabled;
    }

    /**
     * Compares field by field through the getters and stops at the first difference; using
     * getClass() rather than instanceof keeps a subclass instance from equalling a base instance.
     */
    @Override
    public boolean equals(Object o) {
        if (this == o)
            return true;
        if (o == null || getClass() != o.getClass())
            return false;

        MotionConfiguration that = (MotionConfiguration) o;

        if (getSpeedWithPayload() != that.getSpeedWithPayload())
            return false;
        if (getSpeedWithoutPayload() != that.getSpeedWithoutPayload())
            return false;
        if (getAccelerationWithPayload() != that.getAccelerationWithPayload())
            return false;
        if (getAccelerationWithoutPayload() != that.getAccelerationWithoutPayload())
            return false;
        return isCollisionDetectionEnabled() == that.isCollisionDetectionEnabled();
    }

    @Override
    public int hashCode() {
        // Folds the fields with multiplier 31, counting true as 1; for values 1, 2, 3, 4 and true
        // the steps give 33, 1026, 31810 and 986111, and large values simply wrap on int overflow.
        int result = getSpeedWithPayload();
        result = 31 * result + getSpeedWithoutPayload();
        result = 31 * result + getAccelerationWithPayload();
        result = 31 * result + getAccelerationWithoutPayload();
        result = 31 * result + (isCollisionDetectionEnabled() ? 1 : 0);
        return result;
    }
}
