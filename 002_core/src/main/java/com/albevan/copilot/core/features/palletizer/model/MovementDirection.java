package com.albevan.copilot.core.features.palletizer.model;

/**
 * Represents the movement directions in a two-dimensional (XY) system.
 */
public enum MovementDirection {
    /**
     * These constants are names only. No offset, sign or angle is attached to them here.
     */
    UP,
    DOWN,
    LEFT,
    RIGHT,
}
