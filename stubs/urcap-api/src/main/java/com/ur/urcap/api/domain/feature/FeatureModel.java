// Stands in for the robot UI's plug-in API: only what the project calls, plain bodies.
package com.ur.urcap.api.domain.feature;

import java.util.Arrays;
import java.util.Collection;

public class FeatureModel {
    private final Collection<Feature> _geomFeatures;

    public FeatureModel(Feature... geomFeatures) {
        _geomFeatures = Arrays.asList(geomFeatures);
    }

    public Collection<Feature> getGeomFeatures() {
        return _geomFeatures;
    }
}
