/*
 * Carries one box's height, width, length, mass and an orientation-lock flag, fixed at
 * construction and exposed through getters. Equality and hash are built from all five fields.
 */
package com.albevan.copilot.core.features.palletizer.model;

import com.albevan.measurement.Quantity;
import com.albevan.measurement.dimension.Length;
import com.albevan.measurement.dimension.Mass;
import com.google.common.base.Objects;

/**
 * Box sizes, weight and whether its final orientation is locked. Equal by value.
 */
public class BoxConfiguration {
    private final Quantity<Length> _height;
    private final Quantity<Length> _width;
    private final Quantity<Length> _length;
    private final Quantity<Mass> _weight;
    private final boolean _finalOrientationLocked;

    /**
     * Argument order is height, width, length, unlike the pallet DTO's length, width, height, so a
     * swapped call still compiles but describes a different box.
     */
    public BoxConfiguration(Quantity<Length> height, Quantity<Length> width, Quantity<Length> length,
                            Quantity<Mass> weight, boolean finalOrientationLocked) {
        _height = height;
        _width = width;
        _length = length;
        _weight = weight;
        _finalOrientationLocked = finalOrientationLocked;
    }

    public Quantity<Length> getHeight() {
        return _height;
    }

    public Quantity<Length> getWidth() {
        return _width;
    }

    public Quantity<Length> getLength() {
        return _length;
    }

    public Quantity<Mass> getWeight() {
        return _weight;
    }

    public boolean isFinalOrientationLocked() {
        return _finalOrientationLocked;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o)
            return true;
        if (o == null || getClass() != o.getClass())
            return false;

        BoxConfiguration that = (BoxConfiguration) o;

        // Dimensions are matched by position, not as an unordered set: a box with width 2 and
        // length 3 is not equal to one with width 3 and length 2. Objects.equal lets null fields
        // compare equal to null.
        return _finalOrientationLocked == that._finalOrientationLocked
            && Objects.equal(_height, that._height)
            && Objects.equal(_width, that._width)
            && Objects.equal(_length, that._length)
            && Objects.equal(_weight, that._weight);
    }

    @Override
    public int hashCode() {
        // Uses the same fields as equals, keeping the equals and hashCode contract.
        return Objects.hashCode(_height, _width, _length, _weight, _finalOrientationLocked);
    }
}
