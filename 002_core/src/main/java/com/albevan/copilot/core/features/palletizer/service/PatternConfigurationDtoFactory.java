/*
 * Wraps the layer sequence that the injected LayerService derives from the model into the pattern
 * DTO; nothing else is taken from the model.
 */
package com.albevan.copilot.core.features.palletizer.service;

import com.google.inject.Inject;
import com.albevan.copilot.core.features.palletizer.gui.dto.PatternConfigurationDto;
import com.albevan.copilot.core.features.palletizer.model.PalletizerModel;

public class PatternConfigurationDtoFactory {

    private final LayerService _layerService;

    @Inject
    public PatternConfigurationDtoFactory(LayerService layerService) {
        _layerService = layerService;
    }

    public PatternConfigurationDto fromModel(PalletizerModel model) {
        return new PatternConfigurationDto(_layerService.getLayerSequence(model));
    }
}
