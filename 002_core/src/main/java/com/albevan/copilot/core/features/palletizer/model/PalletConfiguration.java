/*
 * Holds a pallet's three lengths and its ordered list of layers, all fixed at construction.
 * Defines no equals or hashCode, so instances compare by identity.
 */
package com.albevan.copilot.core.features.palletizer.model;

import com.albevan.measurement.Quantity;
import com.albevan.measurement.dimension.Length;

import java.util.List;

/**
 * Pallet sizes and the layers placed on it.
 */
public class PalletConfiguration {
    private final Quantity<Length> _height;
    private final Quantity<Length> _width;
    private final Quantity<Length> _length;
    private final List<PalletLayer> _layers;

    public PalletConfiguration(Quantity<Length> height, Quantity<Length> width, Quantity<Length> length,
                               List<PalletLayer> layers) {
        _height = height;
        _width = width;
        _length = length;
        // The caller's list is stored and returned by reference, not copied, so later changes to
        // that list show through getLayers.
        _layers = layers;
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

    public List<PalletLayer> getLayers() {
        return _layers;
    }
}
