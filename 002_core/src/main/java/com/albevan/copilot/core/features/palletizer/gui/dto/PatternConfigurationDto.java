/*
 * Wraps a layer sequence as a value object whose equality and hash depend only on that list.
 * Guava's Objects makes both null-tolerant, and the list is compared element by element through
 * List.equals. The constructor stores the caller's list as is, so later changes to that list show
 * through getLayerSequence and change the hash.
 */
package com.albevan.copilot.core.features.palletizer.gui.dto;

import com.google.common.base.Objects;

import java.util.List;

public class PatternConfigurationDto {

    private final List<String> _layerSequence;

    public PatternConfigurationDto(List<String> layerSequence) {
        _layerSequence = layerSequence;
    }

    public List<String> getLayerSequence() {
        return _layerSequence;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        // The getClass comparison means an instance of a subclass never equals an instance of this
        // class.
        if (o == null || getClass() != o.getClass()) return false;
        PatternConfigurationDto that = (PatternConfigurationDto) o;
        return Objects.equal(getLayerSequence(), that.getLayerSequence());
    }

    @Override
    public int hashCode() {
        return Objects.hashCode(getLayerSequence());
    }

}
