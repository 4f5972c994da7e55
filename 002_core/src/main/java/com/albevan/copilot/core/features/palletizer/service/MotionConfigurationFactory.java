/*
 * Copies the speeds and accelerations with and without payload, plus the collision detection flag,
 * from the model into a new MotionConfiguration.
 */
package com.albevan.copilot.core.features.palletizer.service;

import com.albevan.copilot.core.features.palletizer.model.MotionConfiguration;
import com.albevan.copilot.core.features.palletizer.model.PalletizerModel;

public class MotionConfigurationFactory {

    public MotionConfiguration fromModel(PalletizerModel model) {
        return new MotionConfiguration(model.getSpeedWithPayload(),
                model.getSpeedWithoutPayload(),
                model.getAccelerationWithPayload(),
                model.getAccelerationWithoutPayload(),
                model.isCollisionDetectionEnabled());
    }
}
