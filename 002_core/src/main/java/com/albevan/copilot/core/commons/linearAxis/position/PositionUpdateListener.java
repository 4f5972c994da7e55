/*
 * Adapter that turns each update() call from the update task into a call to the position service's
 * updateAndNotify, and exposes that service through a getter.
 */
package com.albevan.copilot.core.commons.linearAxis.position;

import com.albevan.copilot.core.commons.task.UpdateTaskListener;

public class PositionUpdateListener implements UpdateTaskListener {

    private final LinearAxisPositionUpdateService _positionUpdateService;

    public PositionUpdateListener(final LinearAxisPositionUpdateService positionUpdateService) {
        _positionUpdateService = positionUpdateService;
    }

    @Override
    public void update() {
        _positionUpdateService.updateAndNotify();
    }

    public LinearAxisPositionUpdateService getPositionUpdateService() {
        return _positionUpdateService;
    }
}
