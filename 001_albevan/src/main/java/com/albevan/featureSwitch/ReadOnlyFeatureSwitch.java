/*
 * Answers isEnabled with the value given at construction, which cannot change afterwards.
 */
package com.albevan.featureSwitch;

public class ReadOnlyFeatureSwitch implements FeatureSwitch {

    private final boolean _enabled;

    public ReadOnlyFeatureSwitch(boolean enabled) {
        _enabled = enabled;
    }

    @Override
    public boolean isEnabled() {
        return _enabled;
    }

}
