/*
 * Receives one refreshed checklist item together with its position in the model's item list.
 */
package com.albevan.copilot.core.commons.checklist.infra;

import com.albevan.copilot.core.commons.checklist.model.ChecklistItem;

public interface ChecklistItemListener
{

  void itemUpdated(int index, ChecklistItem item);

}
