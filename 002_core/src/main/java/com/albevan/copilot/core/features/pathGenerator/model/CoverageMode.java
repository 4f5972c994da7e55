/*
 * Lists the coverage modes, including UNDEFINED. Each constant carries a string equal to its own
 * name, which getCoverageMode returns.
 */
package com.albevan.copilot.core.features.pathGenerator.model;

public enum CoverageMode
{
	SURFACE_ONLY("SURFACE_ONLY"),
	PERIMETER_ONLY("PERIMETER_ONLY"),
	PERIMETER_AND_SURFACE("PERIMETER_AND_SURFACE"),
	UNDEFINED("UNDEFINED");

	private final String _coverageMode;

	private CoverageMode(String coverageMode)
	{
		_coverageMode = coverageMode;
	}

	public String getCoverageMode()
	{
		return _coverageMode;
	}
}
