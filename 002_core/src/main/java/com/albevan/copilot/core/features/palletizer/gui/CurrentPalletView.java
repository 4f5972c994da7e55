package com.albevan.copilot.core.features.palletizer.gui;

import com.albevan.copilot.core.features.palletizer.model.BoxConfiguration;
import com.albevan.copilot.core.features.palletizer.model.PalletConfiguration;
import com.albevan.copilot.core.features.palletizer.model.PalletState;
import com.albevan.copilot.core.features.palletizer.model.PalletizerState;
import com.albevan.copilot.core.features.palletizer.model.ServerInitializationValues;

public interface CurrentPalletView {
    /**
     * Returns the palletizer state the view reports as acknowledged, or throws
     * PalletViewerCanceledException, which callers must handle. It receives three pallet
     * configurations: the current one, one for an empty pallet and the initial one.
     */
    public PalletizerState getAcknowledgedPalletizerState(PalletConfiguration palletConfiguration,
                                                          PalletConfiguration palletConfigurationForEmptyPallet,
                                                          PalletConfiguration initialPalletConfiguration,
                                                          BoxConfiguration boxConfiguration,
                                                          PalletState initialPalletState,
                                                          ServerInitializationValues serverInitializationValues,
                                                          boolean isNodeUpdateMode,
                                                          boolean attachModeIsActive,
                                                          boolean shouldUseCustomPatterns,
                                                          boolean safeUnlock) throws PalletViewerCanceledException;
}
