/*
 * Calls the presenter makes to update the finishing tool screen: the start option, the license
 * error display, the output name and the test option.
 */
package com.albevan.copilot.core.features.finishingTool.gui;

public interface FinishingToolView {

	void activateStartOption(Boolean startEnabled);

	void setLicenseErrorViewVisibility(boolean licenseDetected, boolean nodeRegistered);
	
	void showChosenOutputName(String outputName);

	void enableTestOption(boolean testOptionEnabled);

}
