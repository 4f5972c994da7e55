package com.albevan.copilot.core.commons.checklist.infra;

import com.albevan.copilot.core.commons.checklist.model.ChecklistItem;

public class ChecklistItemUpdateTask implements Runnable
{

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
   * the index fixed at creation.
   */
  @Override
  public void run()
  {
    _item.getUpdateRunnable().run();
    _itemListener.itemUpdated(_index, _item);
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
