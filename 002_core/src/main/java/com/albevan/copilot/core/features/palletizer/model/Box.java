package com.albevan.copilot.core.features.palletizer.model;

/**
 * Pairs an integer id with a BoxConfiguration, both fixed at construction. equals is not
 * overridden, so two Box objects with the same id compare by identity only.
 */
public class Box {
    private final int _id;
    private final BoxConfiguration _configuration;

    public Box(final int id, final BoxConfiguration boxConfiguration) {
        _id = id;
        _configuration = boxConfiguration;
    }

    public int getId() {
        return _id;
    }

    public BoxConfiguration getConfiguration() {
        return _configuration;
    }
}
