package com.albevan.copilot.core.commons.features.pathOptions.model;

/**
 * ALL means one card shows both options; it is not a third option.
 */
public enum PathOptions {

  /**
   * Constant speed option.
   */
  CONSTANT_SPEED,

  /**
   * Reverse option.
   */
  REVERSE,

  /**
   * When an option card has both options.
   */
  ALL
}
