/*
 * Produces the palletizer state from the model. It first derives the state of the pallet in
 * progress, and returns a default state at once unless the model requires validation. When
 * validation is required, it builds the complete configuration for each active pallet and the
 * partial configuration of the pallet in progress. It then passes these to the current pallet
 * view, whose returned state becomes the result.
 */
package com.albevan.copilot.core.features.palletizer.service;

import com.google.inject.Inject;
import com.google.inject.Singleton;
import com.albevan.copilot.core.features.palletizer.gui.CurrentPalletView;
import com.albevan.copilot.core.features.palletizer.gui.PalletViewerCanceledException;
import com.albevan.copilot.core.features.palletizer.model.BoxConfiguration;
import com.albevan.copilot.core.features.palletizer.model.IdlePalletState;
import com.albevan.copilot.core.features.palletizer.model.PalletConfiguration;
import com.albevan.copilot.core.features.palletizer.model.PalletState;
import com.albevan.copilot.core.features.palletizer.model.PalletizerModel;
import com.albevan.copilot.core.features.palletizer.model.PalletizerState;
import com.albevan.copilot.core.features.palletizer.model.ServerInitializationValues;

@Singleton
public class AcknowledgePalletStateService {
    private final CurrentPalletView _currentPalletView;
    private final LayoutService _layoutService;
    private final PalletStateService _palletStateService;
    private final BoxConfigurationFactory _boxConfigurationFactory;

    @Inject
    public AcknowledgePalletStateService(CurrentPalletView currentPalletView,
                                         LayoutService layoutService,
                                         PalletStateService palletStateService,
                                         BoxConfigurationFactory boxConfigurationFactory) {
        _currentPalletView = currentPalletView;
        _layoutService = layoutService;
        _palletStateService = palletStateService;
        _boxConfigurationFactory = boxConfigurationFactory;
    }

    /**
     * Box count and pallet state are read before the validation check, so both branches use the
     * same PalletState. A PalletViewerCanceledException from the view is not caught here.
     */
    public PalletizerState getAcknowledgedPalletizerState(PalletizerModel model, ServerInitializationValues serverInitializationValues) throws PalletViewerCanceledException {
        int currentBoxCount = model.getCurrentBoxCount();
        PalletState currentPalletState = _palletStateService.getPalletState(model, serverInitializationValues, currentBoxCount);
        boolean isFirstPalletActive = model.isFirstPalletActive();
        boolean isSecondPalletActive = model.isSecondPalletActive();
        boolean isDepalletizing = model.isDepalletizing();

        // Without validation no layout is loaded and the view is never shown.
        if (!model.getMustValidatePalletState()) {
            return getDefaultPalletizerState(isFirstPalletActive, isSecondPalletActive, currentPalletState, isDepalletizing);
        }

        // Pallet one counts as the current pallet whenever pallet two is not reported in progress.
        boolean isPalletOne = !_palletStateService.isPalletTwoInProgress(model);
        BoxConfiguration boxConfiguration = _boxConfigurationFactory.fromModel(model);
        // These stay null for inactive pallets. The current configuration also stays null when the
        // current pallet is inactive, and the view then receives nulls.
        PalletConfiguration completePalletOneConfiguration = null;
        PalletConfiguration completePalletTwoConfiguration = null;
        PalletConfiguration currentPalletConfiguration = null;
        if (isFirstPalletActive) {
            String palletOneLayout = _layoutService.getPalletLayout(serverInitializationValues.getPalletOneId());
            completePalletOneConfiguration = _layoutService.getCompletePalletConfiguration(palletOneLayout, model, boxConfiguration);
            if (isPalletOne) {
                // The partial configuration uses the box count held in the pallet state, not the
                // model's raw current box count.
                currentPalletConfiguration = _layoutService.getCurrentPalletConfiguration(palletOneLayout, model, boxConfiguration, currentPalletState.getBoxCount());
            }
        }
        if (isSecondPalletActive) {
            String palletTwoLayout = _layoutService.getPalletLayout(serverInitializationValues.getPalletTwoId());
            completePalletTwoConfiguration = _layoutService.getCompletePalletConfiguration(palletTwoLayout, model, boxConfiguration);
            if (!isPalletOne) {
                currentPalletConfiguration = _layoutService.getCurrentPalletConfiguration(palletTwoLayout, model, boxConfiguration, currentPalletState.getBoxCount());
            }
        }

        return _currentPalletView.getAcknowledgedPalletizerState(completePalletOneConfiguration,
                completePalletTwoConfiguration,
                currentPalletConfiguration,
                boxConfiguration,
                currentPalletState,
                serverInitializationValues,
                isPalletOne,
                isFirstPalletActive,
                isSecondPalletActive,
                isDepalletizing);
    }

    /**
     * Unless both pallets are active, the other pallet is INACTIVE. With both active it is FULL
     * when depalletizing and EMPTY otherwise; for example, two active pallets while palletizing
     * give EMPTY.
     */
    private PalletizerState getDefaultPalletizerState(boolean isFirstPalletActive, boolean isSecondPalletActive, PalletState currentPalletState, boolean isDepalletizing) {
        boolean hasBothPallets = isFirstPalletActive && isSecondPalletActive;
        IdlePalletState otherPalletState = IdlePalletState.INACTIVE;
        if (hasBothPallets) {
            otherPalletState = isDepalletizing ? IdlePalletState.FULL : IdlePalletState.EMPTY;
        }
        return new PalletizerState(currentPalletState, otherPalletState);
    }
}
