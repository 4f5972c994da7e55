/*
 * Receives a replacement checklist model, and the model's aggregate state whenever it changes.
 */
package com.albevan.copilot.core.commons.checklist.infra;

import com.albevan.copilot.core.commons.checklist.model.ChecklistModel;
import com.albevan.copilot.core.commons.checklist.model.ChecklistState;

public interface ChecklistModelListener
{

  void checklistModelChanged(ChecklistModel newModel);

  void checklistStateChanged(ChecklistState newState);
}
