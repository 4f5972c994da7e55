/*
 * Fixed or dynamic margin kinds, each carrying a string that matches its constant name.
 */
package com.albevan.copilot.core.features.pathGenerator.model;

public enum MarginType
{
	FIXED("FIXED"),
	DYNAMIC("DYNAMIC");

	private final String _marginType;

	private MarginType(String marginType)
	{
		_marginType = marginType;
	}

	public String getMarginType()
	{
		return _marginType;
	}
}
