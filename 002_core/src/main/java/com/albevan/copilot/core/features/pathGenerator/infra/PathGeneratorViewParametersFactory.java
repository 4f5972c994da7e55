/*
 * Builds a PathGeneratorViewParameters snapshot from a PathGeneratorModel by reading the model's
 * getters once and passing the values to the constructor. That constructor copies the margin
 * arrays and the variable-name list, so the snapshot does not follow later changes to the model.
 */
package com.albevan.copilot.core.features.pathGenerator.infra;

import com.albevan.copilot.core.features.pathGenerator.model.PathGeneratorModel;
import com.albevan.copilot.core.features.pathGenerator.model.PathGeneratorViewParameters;

public class PathGeneratorViewParametersFactory
{
    public PathGeneratorViewParameters fromModel(PathGeneratorModel pathGeneratorModel)
    {
        // Argument order must match the constructor exactly. Margins, variable names and margin
        // types come right after the pass count, and ending mode comes before path type. Several
        // neighbouring ints share a type, so swapping them would still compile. The path type
        // title and the two dynamic runtime variable names are not carried over.
        return new PathGeneratorViewParameters(
                pathGeneratorModel.getSpacing(),
                pathGeneratorModel.getToolSpeed(),
                pathGeneratorModel.getPerimeterSpeed(),
                pathGeneratorModel.getNumberOfPerimeterPasses(),
                pathGeneratorModel.getMarginsInMillimeters(),
                pathGeneratorModel.getSelectedVariableMarginsNames(),
                pathGeneratorModel.getMarginsTypes(),
                pathGeneratorModel.getPathEndingMode(),
                pathGeneratorModel.getPathType(),
                pathGeneratorModel.getPathOptionsType(),
                pathGeneratorModel.getCoverageMode(),
                pathGeneratorModel.isWeavingEnabled(),
                pathGeneratorModel.getWeavingAngularVelocity(),
                pathGeneratorModel.getWeavingRadius(),
                pathGeneratorModel.getWeavingBoundaryOffset(),
                pathGeneratorModel.getDimensionWidthType(),
                pathGeneratorModel.getDimensionLengthType(),
                pathGeneratorModel.getDimensionWidthDynamicTaughtPart(),
                pathGeneratorModel.getDimensionLengthDynamicTaughtPart());
    }
}
