/*
 * Display operations the presenter drives: the feature name list, the selected name, two enable
 * switches, and presenter registration, where null detaches it.
 */
package com.albevan.copilot.core.commons.features.offsetType.gui;

import java.util.List;

public interface OffsetTypeView {

    void setSelectedFeatureName(String selectedFeatureName);

    void setFeatureNameList(List<String> featureNameList);

    void setFeatureSelectionEnabled(boolean isEnabled);

    void setPresenter(OffsetTypePresenter presenter);

    void setRelativeToAFeatureSelectionEnabled(Boolean offsetByFeatureSelectionEnabled);

}
