/*
 * Checked exception that carries the integer id of the pallet found to be absent.
 */
package com.albevan.copilot.core.features.palletizer.model.exception;

public class PalletNotPresentException extends Exception {
    private final int _palletId;

    public PalletNotPresentException(int palletId) {
        _palletId = palletId;
    }

    public int getPalletId() {
        return _palletId;
    }
}
