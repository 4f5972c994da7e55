package com.albevan.copilot.core.features.palletizer.model;

/**
 * Represents the possible palletizer steps.
 */
public enum PalletSteps {
    /**
     * PalletState.equals compares these constants by identity.
     */
    NOT_STARTED,
    BEFORE_PALLET,
    BETWEEN_LAYERS,
    AFTER_PALLET,
    BOX,
    UNKNOWN;
}
