/*
 * Four margin identifiers whose strings are the digits "1" to "4", not the constant names.
 */
package com.albevan.copilot.core.features.pathGenerator.model;

public enum MarginId
{
	MARGIN_ONE("1"),
	MARGIN_TWO("2"),
	MARGIN_THREE("3"),
	MARGIN_FOUR("4");

	private final String _marginId;

	private MarginId(String marginId)
	{
		_marginId = marginId;
	}

	public String getMarginId()
	{
		return _marginId;
	}
}
