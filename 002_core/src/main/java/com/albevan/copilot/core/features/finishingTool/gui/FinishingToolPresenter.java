/*
 * Drives the finishing tool screen by pushing model state and license status to the view and
 * deciding whether the test option is enabled. setToolView must be called before onActivated or
 * updateLicenseView, since both use the view. The test option is enabled only when digital IO is
 * set, the node is registered and the robot is running with its program stopped. These three flags
 * are cached between calls and start as false, so the option stays disabled until both onActivated
 * and updateLicenseView have supplied them.
 */
package com.albevan.copilot.core.features.finishingTool.gui;

import com.google.inject.Singleton;
import com.albevan.copilot.core.features.finishingTool.model.FinishingToolModel;

@Singleton
public class FinishingToolPresenter {
	private FinishingToolModel _finishingToolModel;
	private FinishingToolView _finishingToolView;

	private boolean _isDigitalIoSet;
	private boolean _nodeRegistered;
	private boolean _robotRunningAndProgramStopped;

	public void setToolView(FinishingToolView finishingToolView) {
		_finishingToolView = finishingToolView;
	}

	public void onActivated(FinishingToolModel finishingToolModel, boolean isDigitalIoSet) {
		_finishingToolModel = finishingToolModel;
		_finishingToolView.activateStartOption(isStartToolEnabled());
		_finishingToolView.showChosenOutputName(getToolOutputName());
		// The flag is stored after the view is updated, and onActivated does not refresh the test
		// option itself. A new value takes effect on the next updateLicenseView or
		// setStartToolState call.
		_isDigitalIoSet = isDigitalIoSet;
	}

	public void updateLicenseView(boolean licenseDetected, boolean nodeRegistered,
			boolean robotRunningAndProgramStopped) {
		_nodeRegistered = nodeRegistered;
		_robotRunningAndProgramStopped = robotRunningAndProgramStopped;
		_finishingToolView.setLicenseErrorViewVisibility(licenseDetected, _nodeRegistered);
		if (!_nodeRegistered) {
			_finishingToolView.enableTestOption(false);
		} else {
			_finishingToolView.enableTestOption(_robotRunningAndProgramStopped && _isDigitalIoSet);
		}
	}

	/**
	 * Writes the model first, then uses the new start state to gate the test option. For example,
	 * passing false disables the test option whatever the other flags are.
	 */
	public void setStartToolState(boolean newState) {
		_finishingToolModel.setStartToolState(newState);
		enableTestOption(newState);
	}

	public void enableTestOption(boolean testOptionEnabled) {
		_finishingToolView
				.enableTestOption(testOptionEnabled && _isDigitalIoSet && _nodeRegistered && _robotRunningAndProgramStopped);
	}

	private boolean isStartToolEnabled() {
		return _finishingToolModel.isStarted();
	}

	private String getToolOutputName() {
		return _finishingToolModel.getToolOutputName();
	}
}
