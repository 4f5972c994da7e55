/*
 * Display contract for a checklist: an overall state and description, plus rows addressed by
 * zero-based index, each with a state, a description and an optional action whose visibility,
 * enabled flag and text are set separately.
 */
package com.albevan.copilot.core.commons.checklist.gui;

import com.albevan.copilot.core.commons.checklist.model.ChecklistAction;
import com.albevan.copilot.core.commons.checklist.model.ChecklistState;

public interface ChecklistView
{

  void addRow(ChecklistAction action);

  void clearItems();

  void updateState(ChecklistState state);

  void updateDescription(String description);

  void updateRowState(int index, ChecklistState state);

  void updateRowDescription(int index, String description);

  void updateRowActionVisible(int index, boolean actionVisible);

  void updateRowActionEnabled(int index, boolean actionEnabled);

  void updateRowActionText(int index, String actionText);

  void setForceAllActionsDisabled(boolean forceAllActionsDisabled);

  boolean isForceAllActionsDisabled();

}
