/*
 * Pairs a pallet's integer identifier with its PalletConfiguration, both fixed at construction;
 * with no equals override, instances compare by identity.
 */
package com.albevan.copilot.core.features.palletizer.model;

/**
 * Represents a pallet with its identifier and configuration.
 */
public class Pallet {
    private final int _id;
    private final PalletConfiguration _configuration;

    public Pallet(int id, PalletConfiguration configuration) {
        _id = id;
        _configuration = configuration;
    }

    public int getId() {
        return _id;
    }

    public PalletConfiguration getConfiguration() {
        return _configuration;
    }
}
