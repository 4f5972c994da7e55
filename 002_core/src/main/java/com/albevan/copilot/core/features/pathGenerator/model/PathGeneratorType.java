/*
 * Kinds of path generator. Each is tied to a point count and to a string equal to its constant
 * name, and UNDEFINED carries -1 points.
 */
package com.albevan.copilot.core.features.pathGenerator.model;

public enum PathGeneratorType
{
    FOUR_POINTS_HORIZONTAL("FOUR_POINTS_HORIZONTAL", 4),
    FOUR_POINTS_VERTICAL("FOUR_POINTS_VERTICAL", 4),
    SIX_POINTS_LINE("SIX_POINTS_LINE", 6),
    SIX_POINTS_CURVE("SIX_POINTS_CURVE", 6),
    NINE_POINTS_HORIZONTAL("NINE_POINTS_HORIZONTAL", 9),
    NINE_POINTS_VERTICAL("NINE_POINTS_VERTICAL", 9),
    UNDEFINED("UNDEFINED", -1);

    private final String _pathGeneratorType;
    private final int _numberOfPoints;

    private PathGeneratorType(String pathGeneratorType, int numberOfPoints)
    {
        _pathGeneratorType = pathGeneratorType;
        _numberOfPoints = numberOfPoints;
    }

    /**
     * Case-sensitive scan over toString(), which here is the constant name. "SIX_POINTS_LINE"
     * returns SIX_POINTS_LINE, while "six_points_line" or null returns UNDEFINED.
     */
    public static PathGeneratorType valueFromCustomName(String customName)
    {
        for (PathGeneratorType type : values())
        {
            if (type.toString().equals(customName))
            {
                return type;
            }
        }

        return UNDEFINED;
    }

    /**
     * Returns -1 for UNDEFINED, which is not a usable point count.
     */
    public int getNumberOfPoints()
    {
        return _numberOfPoints;
    }

    public String getPathGeneratorType()
    {
        return _pathGeneratorType;
    }
}
