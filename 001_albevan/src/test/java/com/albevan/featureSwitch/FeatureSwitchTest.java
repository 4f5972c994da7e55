/*
 * Tests the two feature switches. The read-only one returns the fixed value it was given. The
 * editable one asks a Provider for the FeatureModel at every call. The provider returns the _model
 * field, so reassigning that field between checks shows that the switch reads the current model
 * each time.
 */
package com.albevan.featureSwitch;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.google.inject.Provider;
import com.ur.urcap.api.domain.feature.Feature;
import com.ur.urcap.api.domain.feature.FeatureModel;

import org.junit.Test;

public class FeatureSwitchTest {

    private FeatureModel _model;
    private final Provider<FeatureModel> _provider = new Provider<FeatureModel>() {
        @Override
        public FeatureModel get() {
            return _model;
        }
    };

    @Test
    public void switchesFollowFixedValueOrCurrentFeatureModel() {
        assertTrue(new ReadOnlyFeatureSwitch(true).isEnabled());
        assertFalse(new ReadOnlyFeatureSwitch(false).isEnabled());
        FeatureSwitch pallet = new EditableFeatureSwitch(_provider, "Pallet");
        _model = new FeatureModel(new Feature("Base"), new Feature("Pallet"));
        assertTrue(pallet.isEnabled());
        _model = new FeatureModel(new Feature("Base"));
        assertFalse(pallet.isEnabled());
    }

    @Test
    public void editableSwitchIsOffWithoutModelAndNeedsExactName() {
        FeatureSwitch pallet = new EditableFeatureSwitch(_provider, "Pallet");
        // While _model is still null, the switch reports off instead of failing.
        assertFalse(pallet.isEnabled());
        // Only an exact name counts: neither a lower-case name nor a longer name with the same
        // start enables it.
        _model = new FeatureModel(new Feature("pallet"), new Feature("Pallet 2"));
        assertFalse(pallet.isEnabled());
    }
}
