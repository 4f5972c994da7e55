/*
 * Defers a pallet state reset: setNextResetRequired raises a flag, and the next
 * resetPalletStateIfNecessary call resets the given model through PalletStateService.
 */
package com.albevan.copilot.core.features.palletizer.service;

import com.google.inject.Inject;
import com.albevan.copilot.core.features.palletizer.model.PalletizerModel;

public class PalletStateResetter {
    private final PalletStateService _palletStateService;
    private boolean _mustReset;

    @Inject
    public PalletStateResetter(PalletStateService palletStateService) {
        _palletStateService = palletStateService;
    }

    public void setNextResetRequired() {
        _mustReset = true;
    }

    public void resetPalletStateIfNecessary(PalletizerModel model) {
        if (_mustReset) {
            _palletStateService.resetPalletState(model);
            // Clearing the flag makes later calls do nothing until another reset is requested.
            _mustReset = false;
        }
    }
}
