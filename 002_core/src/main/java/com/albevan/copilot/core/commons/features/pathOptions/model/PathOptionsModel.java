/*
 * Stores boolean activation flags for the constant-speed, relative and reverse path options, each
 * with its own setter and getter.
 */
package com.albevan.copilot.core.commons.features.pathOptions.model;

public interface PathOptionsModel
{

  void setConstantSpeedOptionsActivated(boolean isConstantSpeedOptionActivated);

  void setRelativeOptionsActivated(boolean isRelativeOptionActivated);

  void setReverseOptionsActivated(boolean isReverseOptionActivated);

  boolean isConstantSpeedOptionsActivated();

  boolean isRelativeSpeedOptionsActivated();

  boolean isReverseOptionsActivated();
}
