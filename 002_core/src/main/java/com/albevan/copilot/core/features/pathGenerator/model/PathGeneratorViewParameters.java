/*
 * Holds a snapshot of path generator settings for the view. The constructor copies the margin
 * arrays and the variable-name list, and the array getters return fresh copies, so callers cannot
 * change the stored state after construction. equals and hashCode take in every field, so two
 * snapshots built from identical settings compare equal and hash alike.
 */
package com.albevan.copilot.core.features.pathGenerator.model;

import com.google.common.base.Objects;
import com.google.common.collect.ImmutableList;
import com.albevan.copilot.core.commons.features.pathOptions.PathOptionsType;

import java.util.Arrays;
import java.util.List;

public class PathGeneratorViewParameters
{
    private final int _spacing;
    private final int _toolSpeed;
    private final int _perimeterSpeed;
    private final int _numberOfPerimeterPasses;
    private final PathEndingMode _pathEndingMode;
    private final PathGeneratorType _pathType;
    private final PathOptionsType _pathOptionsType;
    private final CoverageMode _coverageMode;

    private final boolean _weavingEnabled;
    private final int _weavingAngularVelocity;
    private final int _weavingRadius;
    private final int _weavingBoundaryOffset;
    private final DimensionType _dimensionWidthType;
    private final DimensionType _dimensionLengthType;
    private final int _dimensionWidthTeachedPart;
    private final int _dimensionLengthTeachedPart;

    /**
     * Copies owned by this object, made in the constructor and never handed out directly.
     */
    private final MarginType[] _marginTypes;
    private final int[] _margins;
    /**
     * A Guava ImmutableList, so it can be returned without copying and callers cannot modify it.
     */
    private final List<String> _selectedVariableNames;

    /**
     * Copies margins and marginTypes with Arrays.copyOf and the names with ImmutableList.copyOf. A
     * null array or list throws NullPointerException, and so does any null name, because
     * ImmutableList rejects null elements. Enum arguments are stored as given.
     */
    public PathGeneratorViewParameters(
            int spacing,
            int toolSpeed,
            int perimeterSpeed,
            int numberOfPerimeterPasses,
            int[] margins,
            List<String> selectedVariableNames,
            MarginType[] marginTypes,
            PathEndingMode pathEndingMode,
            PathGeneratorType pathType,
            PathOptionsType pathOptionsType,
            CoverageMode coverageMode,
            boolean weavingEnabled,
            int weavingAngularVelocity,
            int weavingRadius,
            int weavingBoundaryOffset,
            DimensionType dimensionWidthType,
            DimensionType dimensionLengthType,
            int dimensionWidthTeachedPart,
            int dimensionLengthTeachedPart)
    {
        _spacing = spacing;
        _toolSpeed = toolSpeed;
        _perimeterSpeed = perimeterSpeed;
        _numberOfPerimeterPasses = numberOfPerimeterPasses;
        _margins = Arrays.copyOf(margins, margins.length);
        _selectedVariableNames = ImmutableList.copyOf(selectedVariableNames);
        _marginTypes = Arrays.copyOf(marginTypes, marginTypes.length);
        _pathType = pathType;
        _pathEndingMode = pathEndingMode;
        _pathOptionsType = pathOptionsType;
        _coverageMode = coverageMode;
        _weavingEnabled = weavingEnabled;
        _weavingAngularVelocity = weavingAngularVelocity;
        _weavingRadius = weavingRadius;
        _weavingBoundaryOffset = weavingBoundaryOffset;
        _dimensionWidthType = dimensionWidthType;
        _dimensionLengthType = dimensionLengthType;
        _dimensionWidthTeachedPart = dimensionWidthTeachedPart;
        _dimensionLengthTeachedPart = dimensionLengthTeachedPart;
    }

    public int getToolSpeed()
    {
        return _toolSpeed;
    }

    public int getSpacing()
    {
        return _spacing;
    }

    public int getPerimeterSpeed()
    {
        return _perimeterSpeed;
    }

    public int getNumberOfPerimeterPasses()
    {
        return _numberOfPerimeterPasses;
    }

    /**
     * Returns a new copy on each call, so writes to the result do not reach this object.
     */
    public int[] getMargins()
    {
        return Arrays.copyOf(_margins, _margins.length);
    }

    public List<String> getSelectedVariableNames()
    {
        return _selectedVariableNames;
    }

    /**
     * Returns a fresh copy for the same reason as getMargins.
     */
    public MarginType[] getMarginsType()
    {
        return Arrays.copyOf(_marginTypes, _marginTypes.length);
    }

    public PathEndingMode getPathEndingMode()
    {
        return _pathEndingMode;
    }


    public PathGeneratorType getPathType()
    {
        return _pathType;
    }

    public PathOptionsType getPathOptionsType()
    {
        return _pathOptionsType;
    }

    public CoverageMode getCoverageMode()
    {
        return _coverageMode;
    }

    public DimensionType getDimensionWidthType()
    {
        return _dimensionWidthType;
    }

    public DimensionType getDimensionLengthType()
    {
        return _dimensionLengthType;
    }

    public int getDimensionWidthTeachedPart()
    {
        return _dimensionWidthTeachedPart;
    }

    public int getDimensionLengthTeachedPart()
    {
        return _dimensionLengthTeachedPart;
    }

    public boolean isWeavingEnabled()
    {
        return _weavingEnabled;
    }

    public int getWeavingAngularVelocity()
    {
        return _weavingAngularVelocity;
    }

    public int getWeavingRadius()
    {
        return _weavingRadius;
    }

    public int getWeavingBoundaryOffset()
    {
        return _weavingBoundaryOffset;
    }

    /**
     * True when width or length is DYNAMIC. The width type is dereferenced, so it must be
     * non-null. The length type is read only when width is not DYNAMIC. For example, width FIXED
     * with length DYNAMIC gives true, and both FIXED gives false.
     */
    public boolean areDynamicDimensionsUsed()
    {
        return _dimensionWidthType.equals(DimensionType.DYNAMIC) || _dimensionLengthType.equals(DimensionType.DYNAMIC);
    }

    /**
     * Requires exactly the same class, not a subclass. Primitives are compared with !=, enums by
     * identity, arrays element by element with Arrays.equals, and the name list with
     * Objects.equal, which treats two nulls as equal. The first field that differs returns false.
     */
    @Override
    public boolean equals(Object o)
    {
        if (this == o)
        {
            return true;
        }
        if (o == null || getClass() != o.getClass())
        {
            return false;
        }

        PathGeneratorViewParameters that = (PathGeneratorViewParameters) o;

        if (_spacing != that._spacing)
        {
            return false;
        }
        if (_toolSpeed != that._toolSpeed)
        {
            return false;
        }
        if (_perimeterSpeed != that._perimeterSpeed)
        {
            return false;
        }
        if (_numberOfPerimeterPasses != that._numberOfPerimeterPasses)
        {
            return false;
        }
        if (_weavingEnabled != that._weavingEnabled)
        {
            return false;
        }
        if (_weavingAngularVelocity != that._weavingAngularVelocity)
        {
            return false;
        }
        if (_weavingRadius != that._weavingRadius)
        {
            return false;
        }
        if (_weavingBoundaryOffset != that._weavingBoundaryOffset)
        {
            return false;
        }
        if (_dimensionWidthTeachedPart != that._dimensionWidthTeachedPart)
        {
            return false;
        }
        if (_dimensionLengthTeachedPart != that._dimensionLengthTeachedPart)
        {
            return false;
        }
        if (!Objects.equal(_selectedVariableNames, that._selectedVariableNames))
        {
            return false;
        }
        if (_pathEndingMode != that._pathEndingMode)
        {
            return false;
        }
        if (_pathType != that._pathType)
        {
            return false;
        }
        if (_pathOptionsType != that._pathOptionsType)
        {
            return false;
        }
        if (_coverageMode != that._coverageMode)
        {
            return false;
        }
        if (!Arrays.equals(_marginTypes, that._marginTypes))
        {
            return false;
        }
        if (!Arrays.equals(_margins, that._margins))
        {
            return false;
        }
        if (!Objects.equal(_selectedVariableNames, that._selectedVariableNames))
        {
            return false;
        }
        if (_dimensionWidthType != that._dimensionWidthType)
        {
            return false;
        }
        if (_dimensionWidthType != that._dimensionWidthType)
        {
            return false;
        }
        if (_dimensionLengthType != that._dimensionLengthType)
        {
            return false;
        }
        if (_dimensionWidthTeachedPart != that._dimensionWidthTeachedPart)
        {
            return false;
        }
        if (_dimensionLengthTeachedPart != that._dimensionLengthTeachedPart)
        {
            return false;
        }
        // Reaching this point means every other field matched, so the margin arrays decide the
        // result.
        return Arrays.equals(_margins, that._margins);

    }

    /**
     * Starts at 2 and adds each field's hash multiplied by a distinct prime, with null references
     * counting as 0. Int overflow wraps silently and only changes the hash value. Every field that
     * equals compares feeds in here, so equal objects hash alike.
     */
    @Override
    public int hashCode()
    {
        int hash = 2;
        // Integer.hashCode is the value itself, so spacing 10 adds 30 and toolSpeed 100 adds 500.
        hash += 3 * Integer.valueOf(_spacing).hashCode();
        hash += 5 * Integer.valueOf(_toolSpeed).hashCode();
        hash += 7 * Integer.valueOf(_perimeterSpeed).hashCode();
        hash += 11 * Integer.valueOf(_numberOfPerimeterPasses).hashCode();
        // Arrays.hashCode depends on the contents, which matches the Arrays.equals comparison; an
        // empty array hashes to 1.
        hash += 13 * Arrays.hashCode(_margins);
        hash += 17 * (_selectedVariableNames == null ? 0 : _selectedVariableNames.hashCode());
        hash += 19 * Arrays.hashCode(_marginTypes);
        hash += 23 * (_pathEndingMode == null ? 0 : _pathEndingMode.hashCode());
        hash += 29 * (_pathType == null ? 0 : _pathType.hashCode());
        hash += 31 * (_pathOptionsType == null ? 0 : _pathOptionsType.hashCode());
        hash += 37 * (_coverageMode == null ? 0 : _coverageMode.hashCode());
        // Adds 41 when weaving is on and 0 when it is off.
        hash += 41 * (_weavingEnabled ? 1 : 0);
        hash += 47 * Integer.valueOf(_weavingAngularVelocity).hashCode();
        hash += 53 * Integer.valueOf(_weavingRadius).hashCode();
        hash += 59 * Integer.valueOf(_weavingBoundaryOffset).hashCode();
        hash += 61 * (_dimensionWidthType == null ? 0 : _dimensionWidthType.hashCode());
        hash += 67 * (_dimensionLengthType == null ? 0 : _dimensionLengthType.hashCode());
        hash += 71 * Integer.valueOf(_dimensionWidthTeachedPart).hashCode();
        hash += 73 * Integer.valueOf(_dimensionLengthTeachedPart).hashCode();

        return hash;
    }
}
