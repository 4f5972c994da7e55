/*
 * Gathers the palletizer's per-section factories behind one injected entry point. Each method
 * forwards the model unchanged to a single delegate and returns its result. The box and motion
 * methods return model configuration objects, while the pallet, pattern and settings methods
 * return GUI DTOs. The only state is the five final delegates set once by constructor injection.
 */
package com.albevan.copilot.core.features.palletizer.service;

import com.google.inject.Inject;
import com.albevan.copilot.core.features.palletizer.gui.dto.PalletConfigurationDto;
import com.albevan.copilot.core.features.palletizer.gui.dto.PatternConfigurationDto;
import com.albevan.copilot.core.features.palletizer.gui.dto.SettingsConfigurationDto;
import com.albevan.copilot.core.features.palletizer.model.BoxConfiguration;
import com.albevan.copilot.core.features.palletizer.model.MotionConfiguration;
import com.albevan.copilot.core.features.palletizer.model.PalletizerModel;

public class PalletizerDtoFactory {

    private final BoxConfigurationFactory _boxConfigurationFactory;
    private final PalletConfigurationDtoFactory _palletConfigurationDtoFactory;
    private final PatternConfigurationDtoFactory _patternConfigurationDtoFactory;
    private final MotionConfigurationFactory _motionConfigurationFactory;
    private final SettingsConfigurationDtoFactory _settingsConfigurationDtoFactory;

    /**
     * Guice supplies all five delegates; the parameter order differs from the field order, so
     * match them by name when editing.
     */
    @Inject
    public PalletizerDtoFactory(
            BoxConfigurationFactory boxConfigurationFactory,
            MotionConfigurationFactory motionConfigurationFactory,
            PalletConfigurationDtoFactory palletConfigurationDtoFactory,
            PatternConfigurationDtoFactory patternConfigurationDtoFactory,
            SettingsConfigurationDtoFactory settingsConfigurationDtoFactory) {

        _boxConfigurationFactory = boxConfigurationFactory;
        _motionConfigurationFactory = motionConfigurationFactory;
        _palletConfigurationDtoFactory = palletConfigurationDtoFactory;
        _patternConfigurationDtoFactory = patternConfigurationDtoFactory;
        _settingsConfigurationDtoFactory = settingsConfigurationDtoFactory;
    }

    public BoxConfiguration boxConfigurationFromModel(PalletizerModel model){

        return _boxConfigurationFactory.fromModel(model);
    }

    public PalletConfigurationDto palletConfigurationDtoFromModel(PalletizerModel model){
        return _palletConfigurationDtoFactory.fromModel(model);
    }

    public MotionConfiguration motionConfigurationFromModel(PalletizerModel model){
        return _motionConfigurationFactory.fromModel(model);
    }

    public PatternConfigurationDto patternConfigurationDtoFromModel(PalletizerModel model){
        return _patternConfigurationDtoFactory.fromModel(model);
    }

    /**
     * The settings factory builds its own motion configuration from the same model, so it matches
     * what motionConfigurationFromModel returns for that model.
     */
    public SettingsConfigurationDto settingsConfigurationFromModel(PalletizerModel model){
        return _settingsConfigurationDtoFactory.fromModel(model);
    }
}
