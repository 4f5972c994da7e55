/*
 * Keeps a ChecklistView in step with the model held by a ChecklistService. onActivated registers
 * the presenter for both item and model events, then rebuilds the view. A model replacement
 * rebuilds every row, an item refresh rewrites only that row, and a state change rewrites the
 * header state and description. onDeactivated unregisters the presenter and drops both references.
 */
package com.albevan.copilot.core.commons.checklist.infra;

import com.albevan.copilot.core.commons.checklist.gui.ChecklistView;
import com.albevan.copilot.core.commons.checklist.model.ChecklistAction;
import com.albevan.copilot.core.commons.checklist.model.ChecklistItem;
import com.albevan.copilot.core.commons.checklist.model.ChecklistModel;
import com.albevan.copilot.core.commons.checklist.model.ChecklistState;

import java.util.List;

public class ChecklistPresenter implements ChecklistItemListener, ChecklistModelListener
{

  private ChecklistService _service;
  private ChecklistView _view;

  public void onActivated(ChecklistView view, ChecklistService service)
  {

    _view = view;
    _service = service;

    // Registering before the first sync lets a change that the service reports during the rebuild
    // still reach the view.
    _service.addItemListener(this);
    _service.addModelListener(this);

    syncViewToModel();

  }

  public void onDeactivated()
  {

    // Covers a deactivation with no earlier onActivated, when there is no service to unregister
    // from.
    if (_service != null)
    {

      _service.removeItemListener(this);
      _service.removeModelListener(this);
    }

    _service = null;
    _view = null;
  }

  @Override
  public void itemUpdated(int index, ChecklistItem item)
  {
    syncViewRowWithItem(index, item);
  }

  @Override
  public void checklistModelChanged(ChecklistModel model)
  {
    syncViewToModel();
  }

  @Override
  public void checklistStateChanged(ChecklistState newState)
  {

    _view.updateState(newState);
    _view.updateDescription(_service.getModel().getDescription());
  }

  public void forceAllActionsDisabled(boolean forceAllActionsDisabled)
  {
    _view.setForceAllActionsDisabled(forceAllActionsDisabled);
  }

  private void syncViewRowWithItem(int index, ChecklistItem item)
  {

    _view.updateRowState(index, item.getState());
    _view.updateRowDescription(index, item.getDescription());

    ChecklistAction action = item.getAction();

    if (action != null)
    {
      _view.updateRowActionVisible(index, true);

      // While the action is executing, its enabled flag is left as the view already has it, and
      // only visibility and text are refreshed. Otherwise an action that reports itself enabled
      // still shows as disabled while the force flag is set.
      if (!action.isExecuting())
      {
        _view.updateRowActionEnabled(index, action.isActionEnabled() && !_view.isForceAllActionsDisabled());
      }

      _view.updateRowActionText(index, action.getActionText());
    }
    else
    {
      _view.updateRowActionVisible(index, false);
    }
  }

  private void syncViewToModel()
  {
    ChecklistModel model = _service.getModel();
    _view.updateState(model.getState());
    _view.updateDescription(model.getDescription());
    // Clearing first makes each row added below land at the same index as its model item, and
    // later itemUpdated calls address rows by that index.
    _view.clearItems();

    List<ChecklistItem> items = model.getItems();
    for (int i = 0; i < items.size(); i++)
    {
      ChecklistItem item = items.get(i);
      _view.addRow(item.getAction());
      syncViewRowWithItem(i, item);
    }
  }
}
