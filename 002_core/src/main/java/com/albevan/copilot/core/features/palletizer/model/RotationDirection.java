/*
 * Names the two senses of rotation: clockwise and counterclockwise.
 */
package com.albevan.copilot.core.features.palletizer.model;

public enum RotationDirection {
    Clockwise,
    Counterclockwise,
}
