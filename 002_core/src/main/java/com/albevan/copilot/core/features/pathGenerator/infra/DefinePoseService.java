/*
 * Adds define poses to a given path generator model and returns nothing.
 */
package com.albevan.copilot.core.features.pathGenerator.infra;

import com.albevan.copilot.core.features.pathGenerator.model.PathGeneratorModel;

public interface DefinePoseService
{
    void addDefinePoses(PathGeneratorModel pathGeneratorModel);
}
