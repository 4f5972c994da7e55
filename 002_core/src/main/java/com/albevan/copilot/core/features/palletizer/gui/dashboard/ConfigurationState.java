package com.albevan.copilot.core.features.palletizer.gui.dashboard;

/**
 * Three-valued validity that goes with each box, pallet and pattern button update in the view.
 */
public enum ConfigurationState {
    VALID,
    INVALID,
    UNKNOWN
}
