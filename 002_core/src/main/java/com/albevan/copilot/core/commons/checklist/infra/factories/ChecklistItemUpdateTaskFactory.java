/*
 * Creates a ChecklistItemUpdateTask that binds a listener, an item and that item's list index;
 * ChecklistService calls it once per item each time its executor starts.
 */
package com.albevan.copilot.core.commons.checklist.infra.factories;

import com.albevan.copilot.core.commons.checklist.infra.ChecklistItemListener;
import com.albevan.copilot.core.commons.checklist.infra.ChecklistItemUpdateTask;
import com.albevan.copilot.core.commons.checklist.model.ChecklistItem;

public class ChecklistItemUpdateTaskFactory
{

  public ChecklistItemUpdateTask createTask(ChecklistItemListener listener, ChecklistItem item, int index)
  {

    return new ChecklistItemUpdateTask(listener, item, index);
  }
}
