/*
 * Holds the current checklist model and refreshes each item with its own fixed-rate task on a
 * scheduled executor, after one synchronous run at start. Each refresh comes back through
 * itemUpdated, which passes precondition status down to later items and notifies item listeners.
 * It then recomputes the model's aggregate state and notifies model listeners only when that state
 * changed. start, stop and setModel share the object lock, and each shuts down the previous
 * executor before anything new is scheduled.
 */
package com.albevan.copilot.core.commons.checklist.infra;

import com.albevan.copilot.core.commons.checklist.infra.factories.ChecklistItemUpdateTaskFactory;
import com.albevan.copilot.core.commons.checklist.model.ChecklistItem;
import com.albevan.copilot.core.commons.checklist.model.ChecklistModel;
import com.albevan.copilot.core.commons.checklist.model.ChecklistState;
import com.albevan.copilot.core.commons.threading.SingleThreadedScheduledExecutorServiceFactory;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.TimeUnit;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class ChecklistService implements ChecklistItemListener
{

  private static final Logger LOGGER = LoggerFactory.getLogger(ChecklistService.class);
  private static final String THREAD_NAME = "ChecklistStateRefreshExecutor";
  /**
   * Upper bound of 5000 ms on waiting for the old executor to terminate; start, stop and setModel
   * hold the lock during this wait.
   */
  private static final int TIMEOUT_MS = 5 * 1000;
  /**
   * Period in milliseconds between refreshes of each item; with the zero initial delay, the first
   * scheduled run follows straight after the synchronous one.
   */
  private static final int CHECKLIST_STATE_REFRESH_RATE = 500;
  private static final int CHECKLIST_STATE_REFRESH_INITIAL_DELAY = 0;

  private final SingleThreadedScheduledExecutorServiceFactory _scheduledExecutorServiceFactory;
  private final ChecklistItemUpdateTaskFactory _checklistItemUpdateTaskFactory;

  private ScheduledExecutorService _checklistStateRefreshExecutor;

  private ChecklistModel _model;
  private List<ChecklistItemListener> _checklistItemListeners;
  private List<ChecklistModelListener> _checklistModelListeners;
  /**
   * Tells setModel whether to restart the executor for the new items.
   */
  private boolean _started;

  public ChecklistService(SingleThreadedScheduledExecutorServiceFactory scheduledExecutorServiceFactory,
                          ChecklistItemUpdateTaskFactory checklistItemUpdateTaskFactory)
  {
    _scheduledExecutorServiceFactory = scheduledExecutorServiceFactory;
    _checklistItemUpdateTaskFactory = checklistItemUpdateTaskFactory;

    // Copy-on-write lists let listeners be added or removed from any thread while the refresh
    // thread iterates over a snapshot.
    _checklistItemListeners = new CopyOnWriteArrayList<>();
    _checklistModelListeners = new CopyOnWriteArrayList<>();
    _started = false;
  }

  public synchronized void start()
  {
    // Shutting down first stops a repeated start from leaving the previous executor's tasks
    // running alongside the new ones.
    stopExecutorIfRunning(TIMEOUT_MS);
    startExecutor();
    _started = true;
  }

  public synchronized void stop()
  {
    stopExecutorIfRunning(TIMEOUT_MS);
    _started = false;
  }

  public synchronized ChecklistModel getModel()
  {
    return _model;
  }

  /**
   * Listeners see the new model before it is refreshed; if started, the restart reschedules tasks
   * against the new item list. The old tasks are stopped before the model is replaced.
   */
  public synchronized void setModel(ChecklistModel model)
  {
    stopExecutorIfRunning(TIMEOUT_MS);
    _model = model;
    notifyModelListenersChecklistModelChanged(model);
    if (_started)
    {
      start();
    }
  }

  /**
   * Sets PASSED only when every required item is PASSED; items that are not required are ignored,
   * and an empty list yields PASSED. Example: [required PASSED, optional FAILED] gives PASSED,
   * while a required item in any other state ends the scan with FAILED.
   */
  private void updateModelState()
  {
    boolean allRequiredItemPassed = true;

    for (ChecklistItem item : _model.getItems())
    {
      if (item.isRequired() && item.getState() != ChecklistState.PASSED)
      {
        allRequiredItemPassed = false;
        break;
      }
    }
    _model.setState(allRequiredItemPassed ? ChecklistState.PASSED : ChecklistState.FAILED);
  }

  @Override
  public void itemUpdated(int index, ChecklistItem item)
  {
    // Called by each task after its refresh: on the executor thread for scheduled runs, and on the
    // caller's thread for the synchronous first run in startExecutor.
    itemUpdated(index, item, item.isPrecondition());

    // Make sure to notify listeners of checklistModel changes when the model state is updated after
    // all its items are updated
    ChecklistState previousState = _model.getState();
    updateModelState();

    // Comparing with the previous state keeps the steady refreshes, every 500 ms per item, from
    // sending a state event each time.
    if (previousState != _model.getState())
    {
      notifyModelListenersChecklistModelStateChanged(_model.getState());
    }
  }

  /**
   * Listeners are notified only after the cascade returns, so they see the last item first.
   * Example with items 0 to 3, where item 0 is a precondition: a refresh of item 0 notifies 3, 2,
   * 1 and then 0.
   */
  private void itemUpdated(int index, ChecklistItem item, boolean triggedByPrecondition)
  {
    if (triggedByPrecondition)
    {
      updatePreconditionsStateOnNextItem(index, item);
    }
    notifyItemListeners(index, item);
  }

  /**
   * Recursing with true carries the status through every following item up to the end of the list.
   * Example: 0 precondition FAILED, 1 plain, 2 precondition PASSED, 3 plain gives preconditionsMet
   * of false for 1, false for 2 and true for 3.
   */
  private void updatePreconditionsStateOnNextItem(int index, ChecklistItem item)
  {
    int nextIndex = index + 1;
    if (nextIndex < _model.getItems().size())
    {
      ChecklistItem nextItem = _model.getItems().get(nextIndex);
      nextItem.setPreConditionsMet(getPreconditionMet(item));
      itemUpdated(nextIndex, nextItem, true);
    }
  }

  private boolean getPreconditionMet(ChecklistItem item)
  {
    // If the item is a preCondition, it is met when it passes. Else the precondition is
    // inherited from the item itself
    if (item.isPrecondition())
    {
      return item.getState() == ChecklistState.PASSED;
    }
    return item.isPreConditionsMet();
  }

  public void addItemListener(ChecklistItemListener listener)
  {
    _checklistItemListeners.add(listener);
  }

  public void removeItemListener(ChecklistItemListener listener)
  {
    _checklistItemListeners.remove(listener);
  }

  public void addModelListener(ChecklistModelListener listener)
  {
    _checklistModelListeners.add(listener);
  }

  public void removeModelListener(ChecklistModelListener listener)
  {
    _checklistModelListeners.remove(listener);
  }

  private void notifyItemListeners(int index, ChecklistItem item)
  {
    // Each listener's exception is logged and swallowed, so later listeners are still notified and
    // the refresh task does not receive it.
    for (ChecklistItemListener checklistItemListener : _checklistItemListeners)
    {
      try
      {
        checklistItemListener.itemUpdated(index, item);
      }
      catch (Exception ex)
      {
        LOGGER.error("Exception while notifying item listener", ex);
      }
    }
  }

  private void notifyModelListenersChecklistModelChanged(ChecklistModel model)
  {
    for (ChecklistModelListener checklistModelListener : _checklistModelListeners)
    {
      try
      {
        checklistModelListener.checklistModelChanged(model);
      }
      catch (Exception ex)
      {
        LOGGER.error("Exception while notifying model listener about model changed", ex);
      }
    }
  }

  private void notifyModelListenersChecklistModelStateChanged(ChecklistState state)
  {
    for (ChecklistModelListener checklistModelListener : _checklistModelListeners)
    {
      try
      {
        checklistModelListener.checklistStateChanged(state);
      }
      catch (Exception ex)
      {
        LOGGER.error("Exception while notifying model listener about model state changed", ex);
      }
    }
  }

  private void startExecutor()
  {
    // The executor is created even when no model is set, and in that case nothing is scheduled on
    // it.
    _checklistStateRefreshExecutor = _scheduledExecutorServiceFactory.createExecutorService(THREAD_NAME);

    if (_model == null)
    {
      return;
    }

    List<ChecklistItem> items = _model.getItems();
    for (int itemIndex = 0; itemIndex < items.size(); itemIndex++)
    {
      ChecklistItem item = items.get(itemIndex);
      // The index is the item's position when start ran, and it stays fixed in the task for every
      // later run.
      ChecklistItemUpdateTask task = _checklistItemUpdateTaskFactory.createTask(this, item, itemIndex);
      task.run(); // First update is run synchronously, make sure model is correctly updated straight away
      _checklistStateRefreshExecutor.scheduleAtFixedRate(
          task,
          CHECKLIST_STATE_REFRESH_INITIAL_DELAY,
          CHECKLIST_STATE_REFRESH_RATE,
          TimeUnit.MILLISECONDS);
    }
  }

  private void stopExecutorIfRunning(int timeoutMs)
  {
    // Does nothing when no executor exists yet or it was already shut down, so calling stop before
    // start has no effect.
    if (_checklistStateRefreshExecutor != null && !_checklistStateRefreshExecutor.isShutdown() && !_checklistStateRefreshExecutor.isTerminated())
    {
      // shutdownNow cancels the pending periodic runs and interrupts any run in progress.
      _checklistStateRefreshExecutor.shutdownNow();

      try
      {
        // Returns after at most timeoutMs; its result is ignored, so the caller goes on whether or
        // not the old tasks finished.
        _checklistStateRefreshExecutor.awaitTermination(timeoutMs, TimeUnit.MILLISECONDS);
      }
      catch (InterruptedException e)
      {
        LOGGER.warn("Interrupted while waiting for checklistStateRefreshExecutor to shutdown gracefully");
      }
    }
  }
}
