/*
 * Manages the layer sequence and the layer patterns stored in a PalletizerModel. The sequence
 * holds one pattern id per layer. A pattern is the list of box positions stored under its id, plus
 * an invalidated flag. Most methods delegate to the model. This service adds checks that combine
 * them, such as whether every pattern the sequence uses has box positions, and it keeps the
 * sequence length equal to the layer count when the count is set.
 */
package com.albevan.copilot.core.features.palletizer.service;

import com.albevan.copilot.core.features.palletizer.model.BoxLayerPosition;
import com.albevan.copilot.core.features.palletizer.model.PalletizerModel;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;

public class LayerService {
    /**
     * Pattern id appended for each layer added when the layer count grows.
     */
    private static final String DEFAULT_PATTERN_ID = "A";

    public List<BoxLayerPosition> getBoxPositions(String patternId, PalletizerModel model) {
        return model.getBoxPositions(patternId);
    }

    public void setBoxPositions(String patternId, List<BoxLayerPosition> boxPositions, PalletizerModel model) {
        model.setBoxPositions(patternId, boxPositions);
    }

    public boolean isPatternInvalidated(String patternId, PalletizerModel model) {
        return model.isPatternInvalidated(patternId);
    }

    public void setPatternInvalidated(String patternId, boolean mustInvalidate, PalletizerModel model) {
        // The model is only written when the flag actually changes.
        if (isPatternInvalidated(patternId, model) != mustInvalidate) {
            model.setPatternInvalidated(patternId, mustInvalidate);
        }
    }

    /**
     * The count is stored first; resizing then reads the current sequence from the model and
     * writes back only when the length differs.
     */
    public void setNumberOfLayers(int numberOfLayers, PalletizerModel model) {
        model.setNumberOfLayers(numberOfLayers);
        resizeLayerSequence(numberOfLayers, model);
    }

    public int getNumberOfLayers(PalletizerModel model) {
        return model.getNumberOfLayers();
    }

    public List<String> getLayerSequence(PalletizerModel model) {
        return model.getLayerSequence();
    }

    public void setPatternForLayer(String patternId, int layerIndex, PalletizerModel model) {
        List<String> currentLayerSequence = getLayerSequence(model);
        // Changes the list obtained from the model and stores it back. layerIndex must lie between
        // 0 and size minus 1, otherwise List.set throws IndexOutOfBoundsException.
        currentLayerSequence.set(layerIndex, patternId);
        model.setLayerSequence(currentLayerSequence);
    }

    /**
     * @return true if all the patterns used in the layer sequence have valid layer data.
     */
    public boolean areUsedPatternsComplete(PalletizerModel model) {
        List<String> usedPatterns = getUsedPatterns(model);

        // An empty layer sequence counts as incomplete.
        if (usedPatterns.size() == 0) {
            return false;
        }

        for (String pattern : usedPatterns) {
            if (isPatternEmpty(pattern, model)) {
                return false;
            }
        }

        return true;
    }

    public boolean isPatternEmpty(String patternName, PalletizerModel model) {
        return model.getBoxPositions(patternName).isEmpty();
    }

    public boolean hasInvalidatedUsedPattern(PalletizerModel model) {
        List<String> usedPatterns = getUsedPatterns(model);

        for (String pattern : usedPatterns) {
            if (isPatternInvalidated(pattern, model)) {
                return true;
            }
        }

        return false;
    }

    public boolean isPatternUsed(String patternId, PalletizerModel model) {
        List<String> currentLayerSequence = getLayerSequence(model);
        for (String layer : currentLayerSequence) {
            if (layer.equals(patternId)) {
                return true;
            }
        }

        return false;
    }

    /**
     * @return true if the pattern is referenced in the layer sequence and the pattern must have a valid dataset.
     */
    public boolean isPatternUpdateNeeded(String patternId, PalletizerModel model) {
        // For example, a used pattern with no box positions needs an update even when it is not
        // invalidated, while an unused pattern never needs one.
        return isPatternUsed(patternId, model) && (isPatternInvalidated(patternId, model) || isPatternEmpty(patternId, model));
    }

    private List<String> getUsedPatterns(PalletizerModel model) {
        // A HashSet removes duplicates, so each pattern is checked once, in unspecified order.
        return new ArrayList<>(new HashSet<>(model.getLayerSequence()));
    }

    private void resizeLayerSequence(int numberOfLayers, PalletizerModel model) {
        List<String> currentLayerSequence = getLayerSequence(model);

        // Example: sequence [A, B] with 4 layers becomes [A, B, A, A], with 1 layer it becomes
        // [A], and with 2 layers the model is left untouched.
        if (currentLayerSequence.size() < numberOfLayers) {
            for (int i = currentLayerSequence.size(); i < numberOfLayers; ++i) {
                currentLayerSequence.add(DEFAULT_PATTERN_ID);
            }
            model.setLayerSequence(currentLayerSequence);
        } else if (currentLayerSequence.size() > numberOfLayers) {
            // subList gives a view backed by the current list, and the model receives that view.
            model.setLayerSequence(currentLayerSequence.subList(0, numberOfLayers));
        }
    }
}
