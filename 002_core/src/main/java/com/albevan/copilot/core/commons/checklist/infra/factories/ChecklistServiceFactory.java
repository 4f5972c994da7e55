/*
 * Builds ChecklistService instances from two injected collaborators, the executor-service factory
 * and the update-task factory. Each create call returns a new service that is not started and has
 * no model and no listeners, so services from one factory share only these collaborators.
 */
package com.albevan.copilot.core.commons.checklist.infra.factories;

import com.albevan.copilot.core.commons.checklist.infra.ChecklistService;
import com.albevan.copilot.core.commons.threading.SingleThreadedScheduledExecutorServiceFactory;

import javax.inject.Inject;

public class ChecklistServiceFactory
{

  private final SingleThreadedScheduledExecutorServiceFactory _singleThreadedScheduledExecutorServiceFactory;
  private final ChecklistItemUpdateTaskFactory _checklistItemUpdateTaskFactory;

  @Inject
  public ChecklistServiceFactory(SingleThreadedScheduledExecutorServiceFactory singleThreadedScheduledExecutorServiceFactory, ChecklistItemUpdateTaskFactory checklistItemUpdateTaskFactory)
  {
    this._singleThreadedScheduledExecutorServiceFactory = singleThreadedScheduledExecutorServiceFactory;
    this._checklistItemUpdateTaskFactory = checklistItemUpdateTaskFactory;
  }

  /**
   * No item is refreshed until the returned service has both been given a model and been started,
   * in either order.
   */
  public ChecklistService create()
  {
    return new ChecklistService(_singleThreadedScheduledExecutorServiceFactory, _checklistItemUpdateTaskFactory);
  }
}
