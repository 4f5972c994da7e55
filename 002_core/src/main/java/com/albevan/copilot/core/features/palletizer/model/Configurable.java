package com.albevan.copilot.core.features.palletizer.model;

/**
 * Configurable is used to identify which configuration item is used for this action
 */
public enum Configurable {
    /**
     * These two items are what SetWaypointListenerFactory maps to listeners.
     */
    BOX,
    PALLET
}
