package com.albevan.copilot.core.commons.input;

/**
 * This interface can be used to check pre-conditions when starting a program.
 */
public interface ProgramStartValidator
{
  /**
   * Indicates that the pre-condition is valid
   *
   * @return returns true when the pre-condition is valid
   */
  boolean isValid();
}
