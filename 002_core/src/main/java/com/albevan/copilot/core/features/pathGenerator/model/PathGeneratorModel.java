/*
 * Mutable store of the settings a path generator works from, read and written through paired
 * getters and setters. PathGeneratorViewParametersFactory reads most of the getters to build a
 * view snapshot, so a value added here reaches the view only if it is also passed there.
 */
package com.albevan.copilot.core.features.pathGenerator.model;

import com.albevan.copilot.core.commons.features.definePose.model.Waypoint;
import com.albevan.copilot.core.commons.features.pathOptions.PathOptionsType;

import java.util.List;

public interface PathGeneratorModel
{
    String getPathTypeTitle();

    PathGeneratorType getPathType();

    void setPathType(PathGeneratorType pathGeneratorType);

    PathEndingMode getPathEndingMode();

    void setPathEndingMode(PathEndingMode pathEndingMode);

    int getToolSpeed();

    void setToolSpeed(int toolSpeed);

    int getSpacing();

    void setSpacing(int spacing);

    /**
     * No getter matches this setter in the interface, and the factory does not read a waypoint.
     */
    void setWaypoint(Waypoint waypoint);

    void setPathOptionsType(PathOptionsType pathOptionsType);

    PathOptionsType getPathOptionsType();

    void setCoverageMode(CoverageMode coverageMode);

    CoverageMode getCoverageMode();

    int getPerimeterSpeed();

    void setPerimeterSpeed(int perimeterSpeed);

    int getNumberOfPerimeterPasses();

    void setNumberOfPerimeterPasses(int numberOfPerimeterPasses);

    boolean isWeavingEnabled();

    void setWeavingEnabled(boolean shouldWeavingBeEnabled);

    int getWeavingAngularVelocity();

    void setWeavingAngularVelocity(int angularVelocity);

    int getWeavingRadius();

    void setWeavingRadius(int radius);

    int getWeavingBoundaryOffset();

    void setWeavingBoundaryOffset(int weavingBoundaryOffset);

    /**
     * Margins are addressed by a String id; MarginId supplies four such ids, "1" through "4".
     */
    void setMarginType(String marginId, MarginType marginType);

    MarginType[] getMarginsTypes();

    void setMargin(String marginId, int margin);

    /**
     * Margins can be read in two units, but the factory passes only the millimetre array to the
     * view parameters.
     */
    double[] getMarginsInMeters();

    int[] getMarginsInMillimeters();

    void setVariableMarginName(String marginId, String variableName);

    List<String> getSelectedVariableMarginsNames();

    DimensionType getDimensionWidthType();

    void setDimensionWidthType(DimensionType dimensionWidthType);

    DimensionType getDimensionLengthType();

    void setDimensionLengthType(DimensionType dimensionLengthType);

    int getDimensionWidthDynamicTaughtPart();

    void setDimensionWidthDynamicTeachedPart(int dimensionWidthTeachedPart);

    int getDimensionLengthDynamicTaughtPart();

    void setDimensionLengthDynamicTeachedPart(int dimensionLengthTeachedPart);

    /**
     * The factory never copies these runtime variable names, so the view parameters do not hold
     * them.
     */
    String getDimensionWidthDynamicRuntimeVariable();

    void setDimensionWidthDynamicRuntimeVariable(String dimensionWidthRuntimeVariable);

    String getDimensionLengthDynamicRuntimeVariable();

    void setDimensionLengthDynamicRuntimeVariable(String dimensionLengthRuntimeVariable);
}
