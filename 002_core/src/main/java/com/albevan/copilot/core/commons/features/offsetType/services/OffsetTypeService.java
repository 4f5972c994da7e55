/*
 * Declares a single reset operation that acts on the features of an OffsetTypeModel.
 */
package com.albevan.copilot.core.commons.features.offsetType.services;

import com.albevan.copilot.core.commons.features.offsetType.model.OffsetTypeModel;

public interface OffsetTypeService {
    void resetFeatures(OffsetTypeModel offsetTypeModel);
}
