/*
 * Contract for the palletizer's runtime state: box counts split by pallet, pallet-two activation,
 * three pending-step flags, a skip-to-after-pallet request and the palletizing direction. In
 * PalletizerStateUpdater, these values are seeded by onPalletStateInitialized.
 */
package com.albevan.copilot.core.features.palletizer.service;

import com.albevan.copilot.core.features.palletizer.model.PalletState;
import com.albevan.copilot.core.features.palletizer.model.ServerInitializationValues;

public interface PalletizerStateUpdateListener {

    void onPalletStateInitialized(PalletState palletState, ServerInitializationValues serverInitializationValues);
    void onBoxCountUpdated(int boxCount, boolean isSecondPalletActivated);
    int getPalletOneCurrentBoxCount();
    int getPalletTwoCurrentBoxCount();
    int getCurrentBoxCount();
    void skipToAfterPallet();
    boolean mustSkipToAfterPallet();
    void onPalletTwoActivationUpdated(Boolean isPalletTwoActivated);
    boolean getPalletTwoActivation();
    boolean mustExecuteBeforePallet();
    void updateMustExecuteBeforePallet(Boolean mustExecuteBeforePallet);
    boolean mustExecuteBetweenLayers();
    void updateMustExecuteBetweenLayers(Boolean mustExecuteBetweenLayers);
    boolean mustExecuteAfterPallet();
    void updateMustExecuteAfterPallet(Boolean mustExecuteAfterPallet);

    boolean isDepalletizing();

    boolean switchPalletizingMode();

}
