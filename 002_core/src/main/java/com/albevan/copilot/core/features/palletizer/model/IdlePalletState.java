package com.albevan.copilot.core.features.palletizer.model;

/**
 * The four states a pallet can be in while idle; the enum carries no values or behaviour of its
 * own.
 */
public enum IdlePalletState {
    EMPTY, FULL, ABSENT, INACTIVE
}
