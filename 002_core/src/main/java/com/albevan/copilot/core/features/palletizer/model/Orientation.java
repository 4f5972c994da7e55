package com.albevan.copilot.core.features.palletizer.model;

/**
 * Represents box orientation in clockwise order which is calculated with rotation angle
 * with reference to pickup box orientation. Pickup box orientation is the default orientation.
 */
public enum Orientation {
    NO_ROTATION("noRotation", 0.0),
    ROTATE_90_DEGREES("rotate90DegreesHorizontal", (Math.PI / 2)),
    ROTATE_180_DEGREES("rotate180Degrees", Math.PI),
    ROTATE_270_DEGREES("rotate270Degrees", (Math.PI + Math.PI / 2));

    /**
     * Angles are matched within this tolerance rather than exactly, because sums of PI fractions
     * and parsed text are rarely bit-exact.
     */
    private static final double THRESHOLD = 0.0001;

    private final String _orientation;
    private final double _angle;

    Orientation(String orientation, double angle) {
        _orientation = orientation;
        _angle = angle;
    }

    /**
     * Get the orientation based on its custom name property
     *
     * @param customName custom name of the orientation
     * @return {@link Orientation}
     */
    public static Orientation valueFromCustomName(String customName) {
        for (Orientation type : Orientation.values()) {
            // The name match is exact and case-sensitive. A null name matches nothing and ends in
            // IllegalArgumentException.
            if (type.getBoxOrientationName().equals(customName)) {
                return type;
            }
        }
        throw new IllegalArgumentException(String.format("Box orientation %s is invalid", customName));
    }

    /**
     * Takes an angle in radians as text. Non-numeric text throws NumberFormatException from
     * parseDouble. Any angle not within THRESHOLD of a multiple of 90 degrees throws
     * IllegalArgumentException.
     */
    public static Orientation valueFromAngle(String customValue) {

        // Normalize the angle into the range [0, 2*PI)
        double numericalValue = Double.parseDouble(customValue) % (2 * Math.PI);
        // Java's % keeps the dividend's sign. For example, -PI/2 stays -PI/2 and becomes 3PI/2
        // here, which is ROTATE_270_DEGREES.
        if (numericalValue < 0) {
            numericalValue = (2 * Math.PI) + numericalValue;
        }

        for (Orientation type : Orientation.values()) {
            if (Math.abs(numericalValue - type.getAngleInRad()) < THRESHOLD) {
                return type;
            }
        }
        throw new IllegalArgumentException(String.format("Box orientation %s is invalid", customValue));
    }

    public String getBoxOrientationName() {
        return _orientation;
    }

    public double getAngleInRad() {
        return _angle;
    }

    /**
     * Gives the new Orientation with a positive rotation of 90 degrees.
     *
     * @return new {@link Orientation}
     */
    public Orientation getNewCounterclockwiseOrientation() {
        // Going past a full turn relies on the modulo in valueFromAngle. For example,
        // ROTATE_270_DEGREES plus PI/2 wraps back to NO_ROTATION.
        return valueFromAngle(String.valueOf(this.getAngleInRad() + ROTATE_90_DEGREES.getAngleInRad())); // return to 0 degrees after
    }

    /**
     * Gives the new Orientation with a negative rotation of 90 degrees.
     *
     * @return new {@link Orientation}
     */
    public Orientation getNewClockwiseOrientation() {
        // For example, NO_ROTATION minus PI/2 gives -PI/2, which valueFromAngle normalizes to
        // ROTATE_270_DEGREES.
        return valueFromAngle(String.valueOf(this.getAngleInRad() - ROTATE_90_DEGREES.getAngleInRad())); // return to 0 degrees after
    }
}
