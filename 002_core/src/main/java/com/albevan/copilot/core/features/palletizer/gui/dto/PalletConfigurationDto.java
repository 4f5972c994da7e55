/*
 * Carries a pallet's three lengths and two activation flags. All five are fixed at construction
 * and read back through getters. Equality and hash cover all five, so two instances built from
 * equal sizes and flags are interchangeable.
 */
package com.albevan.copilot.core.features.palletizer.gui.dto;

import com.albevan.measurement.Quantity;
import com.albevan.measurement.dimension.Length;
import com.google.common.base.Objects;

/**
 * Pallet sizes and which pallets are active. Equal by value.
 */
public class PalletConfigurationDto {

    /**
     * Quantities are kept exactly as passed in; a null length is accepted and compares equal only
     * to another null.
     */
    private final Quantity<Length> _length;
    private final Quantity<Length> _width;
    private final Quantity<Length> _height;
    private final boolean _firstPalletActive;
    private final boolean _secondPalletActive;

    /**
     * Argument order is length, width, height, the reverse of the box and pallet model
     * constructors, so callers must match positions with care.
     */
    public PalletConfigurationDto(Quantity<Length> length, Quantity<Length> width, Quantity<Length> height,
                                  boolean firstPalletActive, boolean secondPalletActive) {
        _length = length;
        _width = width;
        _height = height;
        _firstPalletActive = firstPalletActive;
        _secondPalletActive = secondPalletActive;
    }

    public Quantity<Length> getLength() {
        return _length;
    }

    public Quantity<Length> getWidth() {
        return _width;
    }

    public Quantity<Length> getHeight() {
        return _height;
    }

    public boolean isFirstPalletActive() {
        return _firstPalletActive;
    }

    public boolean isSecondPalletActive() {
        return _secondPalletActive;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;
        PalletConfigurationDto that = (PalletConfigurationDto) o;
        // The cheap boolean comparisons run first and short-circuit before the quantity
        // comparisons, which rely on Quantity's own equals.
        return _firstPalletActive == that._firstPalletActive
                && _secondPalletActive == that._secondPalletActive
                && Objects.equal(_length, that._length)
                && Objects.equal(_width, that._width)
                && Objects.equal(_height, that._height);
    }

    @Override
    public int hashCode() {
        // Hashes the same five fields that equals compares, so equal instances always produce
        // equal hashes.
        return Objects.hashCode(_length, _width, _height, _firstPalletActive, _secondPalletActive);
    }

}
