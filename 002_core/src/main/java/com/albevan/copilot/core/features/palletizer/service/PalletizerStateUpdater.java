/*
 * Keeps a working copy of the pallet state in fields while a run updates it, then writes it back
 * to the model in one go. onPalletStateInitialized seeds the fields from the step that follows the
 * given state, and the listener methods change them as the run proceeds.
 * storeUpdatedVariablesInModel then copies them to the model. Until initialization, the fields
 * hold Java defaults: zero boxes and every flag false. The skip request is never written to the
 * model.
 */
package com.albevan.copilot.core.features.palletizer.service;

import com.google.inject.Inject;
import com.albevan.copilot.core.features.palletizer.model.PalletState;
import com.albevan.copilot.core.features.palletizer.model.PalletSteps;
import com.albevan.copilot.core.features.palletizer.model.PalletizerModel;
import com.albevan.copilot.core.features.palletizer.model.ServerInitializationValues;

public class PalletizerStateUpdater implements PalletizerStateUpdateListener {

    private final PalletizerModel _model;
    private final PalletStateService _palletStateService;
    private int _boxCount;
    private boolean _isPalletTwoActivated;
    private boolean _mustExecuteBeforePallet;
    private boolean _mustExecuteBetweenLayers;
    private boolean _mustExecuteAfterPallet;
    /**
     * Set by initialization and cleared after one store, so each initialization is written back at
     * most once.
     */
    private boolean _isStateInitialized;
    private boolean _isDepalletizing;
    private boolean _mustSkipToAfterPallet;

    @Inject
    public PalletizerStateUpdater(PalletizerModel model, PalletStateService palletStateService)
    {
        _model = model;
        _palletStateService = palletStateService;
        _isStateInitialized = false;
    }

    @Override
    public void onPalletStateInitialized(PalletState palletState, ServerInitializationValues serverInitializationValues)
    {
        final PalletState nextPalletState =
            _palletStateService.getNextState(
                palletState,
                serverInitializationValues.getFinalBoxesIndexInEachLayer(),
                _model.isFirstPalletActive(),
                _model.isSecondPalletActive(),
                _model.isDepalletizing());

        // The pending flags describe the step about to run, so they come from the next state. With
        // [4, 8], BOX(4) leads to BETWEEN_LAYERS and sets only that flag, while AFTER_PALLET(8)
        // leads to NOT_STARTED and sets the before-pallet flag.
        final PalletSteps nextPalletStep = nextPalletState.getPalletStep();
        _mustExecuteBeforePallet = nextPalletStep.equals(PalletSteps.BEFORE_PALLET) || nextPalletStep.equals(PalletSteps.NOT_STARTED);
        _mustExecuteBetweenLayers = nextPalletStep.equals(PalletSteps.BETWEEN_LAYERS);
        _mustExecuteAfterPallet = nextPalletStep.equals(PalletSteps.AFTER_PALLET);

        // The count resets only when a new pallet begins; otherwise the given count is kept, not
        // the next state's, so BOX(2) leaves 2.
        if(nextPalletStep.equals(PalletSteps.NOT_STARTED))
        {
            _boxCount = 0;
        }
        else
        {
            _boxCount = palletState.getBoxCount();
        }

        // Taken from the next state, so a finished pallet already reflects the switch to the other
        // pallet when both are active.
        _isPalletTwoActivated = nextPalletState.isPalletTwoInProgress();
        _isDepalletizing = _model.isDepalletizing();
        _mustSkipToAfterPallet = false;
        _isStateInitialized = true;
    }

    @Override
    public void onBoxCountUpdated(int boxCount, boolean isSecondPalletActivated)
    {
        _boxCount = boxCount;
        _isPalletTwoActivated = isSecondPalletActivated;
    }

    @Override
    public void onPalletTwoActivationUpdated(Boolean isPalletTwoActivated) {
        // The Boolean is unboxed into a primitive field, so a null argument throws
        // NullPointerException; the update methods below behave the same way.
        _isPalletTwoActivated = isPalletTwoActivated;

    }

    @Override
    public int getPalletOneCurrentBoxCount() {
        // The shared count is credited to whichever pallet is in use, and the other pallet reports
        // zero.
        return !_isPalletTwoActivated ? _boxCount : 0;
    }

    @Override
    public int getPalletTwoCurrentBoxCount() {
        return _isPalletTwoActivated ? _boxCount : 0;
    }

    @Override
    public int getCurrentBoxCount()
    {
        return _boxCount;
    }

    @Override
    public void skipToAfterPallet()
    {
        _mustSkipToAfterPallet = true;
    }
    @Override
    public boolean mustSkipToAfterPallet()
    {
        return _mustSkipToAfterPallet;
    }

    @Override
    public boolean getPalletTwoActivation()
    {
        return _isPalletTwoActivated;
    }

    @Override
    public boolean mustExecuteBeforePallet()
    {
        return _mustExecuteBeforePallet;
    }

    @Override
    public void updateMustExecuteBeforePallet(Boolean mustExecuteBeforePallet)
    {
        _mustExecuteBeforePallet = mustExecuteBeforePallet;
        if (_mustExecuteBeforePallet)
        {
            _mustSkipToAfterPallet = false;   //To reset skipping pallet when entering a new pallet operation
        }
    }

    @Override
    public boolean mustExecuteBetweenLayers()
    {
        return _mustExecuteBetweenLayers;
    }

    @Override
    public void updateMustExecuteBetweenLayers(Boolean mustExecuteBetweenLayers)
    {
        _mustExecuteBetweenLayers = mustExecuteBetweenLayers;
    }

    @Override
    public boolean mustExecuteAfterPallet()
    {
        return _mustExecuteAfterPallet;
    }

    @Override
    public void updateMustExecuteAfterPallet(Boolean mustExecuteAfterPallet)
    {
        _mustExecuteAfterPallet = mustExecuteAfterPallet;
    }

    public void storeUpdatedVariablesInModel()
    {
        // Does nothing unless initialized since the last store, so a second call, or a call before
        // initialization, leaves the model untouched.
        if(_isStateInitialized)
        {
            _model.setCurrentBoxCount(_boxCount);
            _model.setPalletTwoActivation(_isPalletTwoActivated);
            _model.setMustExecuteBeforePallet(_mustExecuteBeforePallet);
            _model.setMustExecuteBetweenLayers(_mustExecuteBetweenLayers);
            _model.setMustExecuteAfterPallet(_mustExecuteAfterPallet);
            _model.setDepalletizing(_isDepalletizing);
            _isStateInitialized = false;
        }
    }

    @Override
    public boolean isDepalletizing()
    {
        return _isDepalletizing;
    }

    @Override
    public boolean switchPalletizingMode()
    {
        // Toggles only the working copy; it reaches the model only if a store runs before the next
        // initialization reloads the mode from the model.
        _isDepalletizing = !_isDepalletizing;
        return _isDepalletizing;
    }
}
