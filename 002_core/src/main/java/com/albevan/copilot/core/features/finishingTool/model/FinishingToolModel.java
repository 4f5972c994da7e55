/*
 * Holds the finishing tool's start state, title and output name.
 */
package com.albevan.copilot.core.features.finishingTool.model;

public interface FinishingToolModel {
	void setStartToolState(boolean newState);

	boolean isStarted();

	String getTitle();

	String getToolOutputName();
}
