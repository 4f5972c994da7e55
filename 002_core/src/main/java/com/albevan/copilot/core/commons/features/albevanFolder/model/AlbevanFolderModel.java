/*
 * Declares a title string that implementers let callers read and replace.
 */
package com.albevan.copilot.core.commons.features.albevanFolder.model;

public interface AlbevanFolderModel {
  String getTitle();

  void setTitle(String title);
}
