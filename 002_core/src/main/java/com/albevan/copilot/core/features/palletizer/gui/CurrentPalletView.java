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
     * configurations: the complete one of each pallet, null when that pallet is inactive, and the
     * current one.
     */
    public PalletizerState getAcknowledgedPalletizerState(PalletConfiguration completePalletOneConfiguration,
                                                          PalletConfiguration completePalletTwoConfiguration,
                                                          PalletConfiguration currentPalletConfiguration,
                                                          BoxConfiguration boxConfiguration,
                                                          PalletState currentPalletState,
                                                          ServerInitializationValues serverInitializationValues,
                                                          boolean isPalletOne,
                                                          boolean isFirstPalletActive,
                                                          boolean isSecondPalletActive,
                                                          boolean isDepalletizing) throws PalletViewerCanceledException;
}
