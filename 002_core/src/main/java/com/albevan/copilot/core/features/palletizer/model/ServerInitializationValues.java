/*
 * Bundles the two pallet identifiers, the total box count and one final box index per layer. All
 * four are fixed at construction and read through getters.
 */
package com.albevan.copilot.core.features.palletizer.model;

import java.util.List;

public class ServerInitializationValues {
    private final int _palletOneId;
    private final int _palletTwoId;
    private final int _totalBoxCount;
    /**
     * Holds the very list passed to the constructor, and the getter hands back that same object.
     */
    private final List<Integer> _finalBoxesIndexInEachLayer;

    public ServerInitializationValues(
            int palletOneId,
            int palletTwoId,
            int totalBoxCount,
            List<Integer> finalBoxesIndexInEachLayer) {
        _palletOneId = palletOneId;
        _palletTwoId = palletTwoId;
        _totalBoxCount = totalBoxCount;
        _finalBoxesIndexInEachLayer = finalBoxesIndexInEachLayer;
    }

    public int getPalletOneId() {
        return _palletOneId;
    }

    public int getPalletTwoId() {
        return _palletTwoId;
    }

    public int getTotalBoxCount() {
        return _totalBoxCount;
    }

    public List<Integer> getFinalBoxesIndexInEachLayer() {
        return _finalBoxesIndexInEachLayer;
    }
}
