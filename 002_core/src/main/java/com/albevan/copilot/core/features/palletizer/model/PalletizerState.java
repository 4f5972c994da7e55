/*
 * Pairs the state of the pallet being worked on with the state of the other, idle pallet. Both are
 * fixed at construction, and equals and hashCode combine the two. Guava Objects is used so that a
 * null current state causes no NullPointerException.
 */
package com.albevan.copilot.core.features.palletizer.model;

import com.google.common.base.Objects;

/**
 * Combine information about the current pallet state and other idle pallet
 * state.
 */
public class PalletizerState {
    private final PalletState _currentPalletState;
    private final IdlePalletState _otherPalletState;

    public PalletizerState(PalletState currentPalletState, IdlePalletState otherPalletState) {
        _currentPalletState = currentPalletState;
        _otherPalletState = otherPalletState;
    }

    public PalletState getCurrentPalletState() {
        return _currentPalletState;
    }

    public IdlePalletState getOtherPalletState() {
        return _otherPalletState;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o)
            return true;
        if (o == null || getClass() != o.getClass())
            return false;

        PalletizerState that = (PalletizerState) o;
        // Objects.equal treats two null current states as equal.
        return Objects.equal(getCurrentPalletState(), that.getCurrentPalletState())
            && getOtherPalletState() == that.getOtherPalletState();
    }

    @Override
    public int hashCode() {
        return Objects.hashCode(getCurrentPalletState(), _otherPalletState);
    }
}
