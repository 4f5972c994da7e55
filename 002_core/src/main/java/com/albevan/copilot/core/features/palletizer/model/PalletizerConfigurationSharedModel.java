/*
 * Declares settings shared by palletizer configurations: linear axis presence and auto start,
 * adjustable stand height, and a ceiling height with the flag that activates it.
 */
package com.albevan.copilot.core.features.palletizer.model;

import com.albevan.measurement.Quantity;
import com.albevan.measurement.dimension.Length;

/**
 * Interface that defines shared values for the palletizer
 * configurations.
 */
public interface PalletizerConfigurationSharedModel {

    public boolean isPalletizerModelWithLinearAxis();

    public int getPalletizerAdjustableStandHeight();

    boolean isLinearAxisAutoStartEnabled();

    boolean isCeilingHeightActivated();

    Quantity<Length> getCeilingHeight();
}
