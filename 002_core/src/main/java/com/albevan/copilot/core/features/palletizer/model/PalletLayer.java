/*
 * Holds one layer's box locations in an unmodifiable list, and two layers are equal when their
 * lists hold equal locations in the same order.
 */
package com.albevan.copilot.core.features.palletizer.model;

import com.google.common.collect.ImmutableList;

import java.util.List;

/**
 * Represents a layer in a pallet.
 */
public class PalletLayer {
    private final ImmutableList<BoxLocation> _boxesLocation;

    public PalletLayer(List<BoxLocation> boxesLocation) {
        // Copying means later edits to the caller's list do not reach the layer; copyOf throws
        // NullPointerException for a null list or element.
        _boxesLocation = ImmutableList.copyOf(boxesLocation);
    }

    public List<BoxLocation> getBoxesLocation() {
        return _boxesLocation;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o)
            return true;
        if (o == null || getClass() != o.getClass())
            return false;

        PalletLayer that = (PalletLayer) o;

        return _boxesLocation.equals(that._boxesLocation);
    }

    @Override
    public int hashCode() {
        return _boxesLocation.hashCode();
    }
}
