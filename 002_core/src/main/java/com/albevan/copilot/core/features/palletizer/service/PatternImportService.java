package com.albevan.copilot.core.features.palletizer.service;

import com.albevan.copilot.core.features.palletizer.model.BoxLayerPosition;

import java.util.List;

public interface PatternImportService {

    /**
     * Returns the box layer positions of an imported pattern for the given pallet scale.
     */
    List<BoxLayerPosition> importPattern(double palletScale);
}
