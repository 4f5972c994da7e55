/*
 * Contract for looking up a pallet's layout string by id and turning it, with the model and box
 * configuration, into a complete pallet configuration or one limited to the boxes placed so far.
 */
package com.albevan.copilot.core.features.palletizer.service;

import com.albevan.copilot.core.features.palletizer.model.BoxConfiguration;
import com.albevan.copilot.core.features.palletizer.model.PalletConfiguration;
import com.albevan.copilot.core.features.palletizer.model.PalletizerModel;

public interface LayoutService {
    String getPalletLayout(int palletId);

    PalletConfiguration getCurrentPalletConfiguration(String palletLayout, PalletizerModel model, BoxConfiguration boxConfiguration, int boxesPlaced);

    PalletConfiguration getCompletePalletConfiguration(String palletLayout, PalletizerModel model, BoxConfiguration boxConfiguration);
}
