package com.albevan.copilot.core.commons.features.pathOptions.gui;

/**
 * Visibility, checked state and enabled state are three separate controls for each option. The
 * presenter drives visibility from the option list and the checked state from the model.
 */
public interface PathOptionsView {
  /**
   * This method sets the visibility of the constant speed option
   */
  public void setConstantSpeedOptionVisible(boolean visible);

  /**
   * This method sets the visibility of the reverse option
   */
  public void setReverseOptionsVisible(boolean visible);

  /**
   * This method sets the visibility of all options.
   */
  public void setAllOptionsVisible(boolean visible);


  /**
   * This method activates the checkbox for the constant speed option.
   *
   * @param activate
   *            true will check the check box
   */
  public void activateConstantSpeedOption(boolean activate);

  /**
   * This method activates the checkbox for the reverse option.
   *
   * @param activate
   *            true will check the check box
   */
  public void activateReverseOption(boolean activate);


  /**
   * This method returns the state of the constant speed option checkbox.
   */
  public boolean isConstantSpeedOptionSelected();

  /**
   * This method returns the state of the of the reverse option checkbox.
   */
  public boolean isReverseOptionsSelected();


  /**
   * Enable or disable the gui checkbox corresponding to the constant speed option
   */
  public void enableConstantSpeedOption(Boolean enabled);

  /**
   * Enable or disable the gui checkbox corresponding to the reverse option
   */
  public void enableReverseOption(Boolean enabled);

  /**
   * Set warning symbol for the option card
   *
   * @param visible
   *          should it be visible
   * @param toolTip
   *          the tool tip
   *
   */
  public void setWarningIndicationVisible(boolean visible, String toolTip);
}
