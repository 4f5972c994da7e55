/*
 * Records a pallet's progress: the last completed PalletSteps value, the number of boxes placed
 * and whether the second pallet is in progress. With no setters, an instance keeps its constructor
 * values; equals and hashCode use all three fields, so states compare as values.
 */
package com.albevan.copilot.core.features.palletizer.model;

import com.google.common.base.Objects;

/**
 * Represents the state of a pallet.
 */
public class PalletState {
    private PalletSteps _completedPalletStep;
    /**
     * Total number of placed box on the pallet.
     */
    private int _boxCount;
    /**
     * Whether the second pallet is in progress.
     */
    private boolean _isPalletTwoInProgress;

    public PalletState(PalletSteps completedPalletStep, int boxCount, boolean isPalletTwoInProgress) {
        _completedPalletStep = completedPalletStep;
        _boxCount = boxCount;
        _isPalletTwoInProgress = isPalletTwoInProgress;
    }

    /**
     * Copy constructor that reads through the source's getters; a null argument throws
     * NullPointerException.
     */
    public PalletState(PalletState initialPalletState) {
        _completedPalletStep = initialPalletState.getPalletStep();
        _boxCount = initialPalletState.getBoxCount();
        _isPalletTwoInProgress = initialPalletState.isPalletTwoInProgress();
    }

    public PalletSteps getPalletStep() {
        return _completedPalletStep;
    }

    public int getBoxCount() {
        return _boxCount;
    }

    public boolean isPalletTwoInProgress() {
        return _isPalletTwoInProgress;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o)
            return true;
        if (o == null || getClass() != o.getClass())
            return false;

        PalletState that = (PalletState) o;

        if (_boxCount != that._boxCount)
            return false;
        // PalletSteps is an enum, so != compares its constants by identity and also handles null.
        if (_completedPalletStep != that._completedPalletStep)
            return false;
        return _isPalletTwoInProgress == that._isPalletTwoInProgress;
    }

    @Override
    public int hashCode() {
        return Objects.hashCode(_completedPalletStep, _boxCount, _isPalletTwoInProgress);
    }
}
