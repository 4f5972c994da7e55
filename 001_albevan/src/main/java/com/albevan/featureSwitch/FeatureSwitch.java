/*
 * A single on/off query, answered by a fixed value or a feature-model lookup.
 */
package com.albevan.featureSwitch;

public interface FeatureSwitch {
    boolean isEnabled();

}
