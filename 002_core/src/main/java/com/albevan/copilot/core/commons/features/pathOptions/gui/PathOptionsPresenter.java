/*
 * Mediates between a path options view and its model. On activation it first makes the listed
 * options visible in the view, then copies the stored activated states from the model into the
 * view's checkboxes. The register methods write checkbox states back into the model. The
 * isConstantSpeedOptionActivated and isReverseOptionActivated queries read the live view rather
 * than the model, so the two can differ until a register call is made. The enable and warning
 * calls pass straight through to the view.
 */
package com.albevan.copilot.core.commons.features.pathOptions.gui;

import com.google.inject.Inject;
import com.albevan.copilot.core.commons.features.pathOptions.model.PathOptions;
import com.albevan.copilot.core.commons.features.pathOptions.model.PathOptionsModel;

import java.util.List;

public class PathOptionsPresenter {

  private final PathOptionsView _pathOptionsView;
  private final PathOptionsModel _pathOptionsModel;

  @Inject
  PathOptionsPresenter(final PathOptionsView pathOptionsView,
                       final PathOptionsModel pathOptionsModel) {
    this._pathOptionsView = pathOptionsView;
    this._pathOptionsModel = pathOptionsModel;
  }

  /**
   * To be called every time the option card is activated with the option list
   * @param pathOptionsList List of options to be displayed for this specific feature
   */
  public void onActivated(final List<PathOptions> pathOptionsList) {
    // Visibility is set before the checked states are restored from the model; an empty list
    // changes no visibility but still restores the states.
    showSelectedOptions(pathOptionsList);
    initializeSelectedOptionsState();
  }

  public void registerConstantSpeedOptionState(final boolean activated) {
    _pathOptionsModel.setConstantSpeedOptionsActivated(activated);
  }

  public void registerReverseOptionState(final boolean enabled) {
    _pathOptionsModel.setReverseOptionsActivated(enabled);
  }

  /**
   * Reads the view's checkbox, not the value stored by registerConstantSpeedOptionState.
   */
  public boolean isConstantSpeedOptionActivated() {
    return _pathOptionsView.isConstantSpeedOptionSelected();
  }

  public boolean isReverseOptionActivated() {
    return _pathOptionsView.isReverseOptionsSelected();
  }
  public void enableConstantSpeedOption(final Boolean enabled) {
    _pathOptionsView.enableConstantSpeedOption(enabled);
  }

  public void enableReverseOption(final Boolean enabled) {
    _pathOptionsView.enableReverseOption(enabled);
  }

  public void setWarningIndication(final boolean visible, final String toolTip) {
    _pathOptionsView.setWarningIndicationVisible(visible, toolTip);
  }

  private void showSelectedOptions(final List<PathOptions> pathOptionsList) {
    for (final PathOptions pathOptions : pathOptionsList) {
      // The handled cases only switch visibility on, so an option left visible by an earlier
      // activation stays visible when a later list omits it.
      switch (pathOptions) {
        case CONSTANT_SPEED:
          _pathOptionsView.setConstantSpeedOptionVisible(true);
          break;
        case REVERSE:
          _pathOptionsView.setReverseOptionsVisible(true);
          break;
        case ALL:
          _pathOptionsView.setAllOptionsVisible(true);
          break;
        default:
          // todo: invalid parameters
          _pathOptionsView.setAllOptionsVisible(false);
      }
    }
  }

  private void initializeSelectedOptionsState() {
    _pathOptionsView.activateConstantSpeedOption(_pathOptionsModel.isConstantSpeedOptionsActivated());
    _pathOptionsView.activateReverseOption(_pathOptionsModel.isReverseOptionsActivated());
  }
}
