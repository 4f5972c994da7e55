package com.albevan.copilot.core.commons.checklist.infra;

import com.albevan.copilot.core.commons.checklist.model.ChecklistItem;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class ChecklistItemUpdateTask implements Runnable
{

  private static final Logger LOGGER = LoggerFactory.getLogger(ChecklistItemUpdateTask.class);

  private final ChecklistItemListener _itemListener;
  private final ChecklistItem _item;
  private final int _index;

  public ChecklistItemUpdateTask(ChecklistItemListener itemListener, ChecklistItem item, int index)
  {
    _itemListener = itemListener;
    _item = item;
    _index = index;
  }

  /**
   * Refreshes the item before reporting it, so the listener sees the state this run produced under
   * the index fixed at creation. A failed refresh is logged, so the schedule keeps refreshing the
   * item.
   */
  @Override
  public void run()
  {
    try
    {
      _item.getUpdateRunnable().run();
      _itemListener.itemUpdated(_index, _item);
    }
    catch (RuntimeException ex)
    {
      LOGGER.error("Exception while refreshing checklist item " + _index, ex);
    }
  }

  ChecklistItemListener getItemListener()
  {
    return _itemListener;
  }

  public ChecklistItem getItem()
  {
    return _item;
  }

  public int getIndex()
  {
    return _index;
  }
}
