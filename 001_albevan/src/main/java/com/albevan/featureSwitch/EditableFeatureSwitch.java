/*
 * Reports a feature as enabled when the feature model holds a geometric feature whose name equals
 * the name given at construction, and as disabled when the provider yields no model. The model is
 * fetched from the provider on every isEnabled call rather than kept.
 */
package com.albevan.featureSwitch;

import com.google.inject.Provider;
import com.ur.urcap.api.domain.feature.Feature;
import com.ur.urcap.api.domain.feature.FeatureModel;

import java.util.Collection;

public class EditableFeatureSwitch implements FeatureSwitch{

    private final Provider<FeatureModel> _featureModelProvider;
    private final String _featureName;

    public EditableFeatureSwitch(Provider<FeatureModel> featureModelProvider, String featureName) {
        _featureModelProvider = featureModelProvider;
        _featureName = featureName;
    }

    @Override
    public boolean isEnabled() {
        FeatureModel featureModel = _featureModelProvider.get();
        if (featureModel == null) {
            return false;
        }
        return featureWithNameExists(featureModel);
    }

    /**
     * Exact, case-sensitive match against each geometry feature's name; an empty collection gives
     * false.
     */
    private boolean featureWithNameExists(FeatureModel featureModel) {
        Collection<Feature> geomFeatures = featureModel.getGeomFeatures();
        for (Feature geomFeature : geomFeatures) {
            if (geomFeature.getName().equals(_featureName)) {
                return true;
            }
        }
        return false;
    }
}
