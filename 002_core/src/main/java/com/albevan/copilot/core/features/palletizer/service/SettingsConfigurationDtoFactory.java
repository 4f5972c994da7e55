/*
 * Builds the settings DTO, using the injected MotionConfigurationFactory for the motion part and
 * copying the box presence input, validation, pick pose, mode, collaborative setup and extra JSON
 * values straight from the model. It uses javax.inject.Inject, which Guice also honours.
 */
package com.albevan.copilot.core.features.palletizer.service;

import com.albevan.copilot.core.features.palletizer.gui.dto.SettingsConfigurationDto;
import com.albevan.copilot.core.features.palletizer.model.PalletizerModel;

import javax.inject.Inject;

public class SettingsConfigurationDtoFactory {

    private final MotionConfigurationFactory _motionConfigurationFactory;

    @Inject
    public SettingsConfigurationDtoFactory(MotionConfigurationFactory motionConfigurationFactory){

        _motionConfigurationFactory = motionConfigurationFactory;
    }

    public SettingsConfigurationDto fromModel(PalletizerModel model)
    {
        return new SettingsConfigurationDto(
            _motionConfigurationFactory.fromModel(model),
            model.getBoxPresenceInputName(),
            model.getMustVerifyBoxPresenceInput(),
            model.getMustValidatePalletState(),
            model.isOrthogonalPickPoseAllowed(),
            model.isDepalletizing(),
            model.isCollaborativeSetup(),
            model.getAdditionalJsonParameters());
    }
}
