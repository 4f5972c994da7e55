/*
 * Two dimension kinds, fixed or dynamic, each carrying a string equal to its constant name.
 */
package com.albevan.copilot.core.features.pathGenerator.model;

public enum DimensionType
{
	FIXED("FIXED"),
	DYNAMIC("DYNAMIC");

	private final String _dimensionType;

	private DimensionType(String dimensionType)
	{
		_dimensionType = dimensionType;
	}

	public String getDimensionType()
	{
		return _dimensionType;
	}
}
