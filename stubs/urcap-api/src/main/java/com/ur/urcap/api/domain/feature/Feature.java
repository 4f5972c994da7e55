// Stands in for the robot UI's plug-in API: only what the project calls, plain bodies.
package com.ur.urcap.api.domain.feature;

public class Feature {
    private final String _name;

    public Feature(String name) {
        _name = name;
    }

    public String getName() {
        return _name;
    }
}
