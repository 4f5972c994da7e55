/*
 * Relays the axis position to registered observers each time the update service invokes its
 * listener, sending an unavailable signal instead when no valid position exists. Adding the first
 * observer starts the update service with a listener from the factory and a 150 ms delay, and that
 * listener calls back into updateAndNotify. Removing the last observer stops the service. The
 * observer list is shared between the registration methods and the notification loops.
 */
package com.albevan.copilot.core.commons.linearAxis.position;

import com.google.inject.Inject;
import com.albevan.copilot.core.commons.linearAxis.LinearAxisService;
import com.albevan.copilot.core.commons.linearAxis.PalletizerBaseType;
import com.albevan.copilot.core.commons.task.UpdateService;

import java.util.ArrayList;
import java.util.List;

public class LinearAxisPositionUpdateService {

    private static final long POSITION_UPDATE_DELAY_MS = 150;

    private final List<LinearAxisPositionObserver> _axisPositionObservers;
    private final UpdateService _updateService;
    private final PositionUpdateListenerFactory _positionUpdateListenerFactory;
    private final LinearAxisService _linearAxisService;

    @Inject
    public LinearAxisPositionUpdateService(
            final UpdateService updateService,
            final PositionUpdateListenerFactory positionUpdateListenerFactory,
            final LinearAxisService linearAxisService) {

        _updateService = updateService;
        _positionUpdateListenerFactory = positionUpdateListenerFactory;
        _linearAxisService = linearAxisService;

        _axisPositionObservers = new ArrayList<>();
    }

    public void updateAndNotify() {
        // A position is reported only when the connected base is a linear axis and it is homed; in
        // every other case each observer gets the unavailable callback.
        if (_linearAxisService.getConnectedPalletizerBaseType().equals(PalletizerBaseType.LINEAR_AXIS)
                && _linearAxisService.isHomed()) {
            final int actualPosition = _linearAxisService.getActualPosition();
            notifyPositionUpdated(actualPosition);
        } else {
            notifyPositionUnavailable();
        }
    }

    public void addObserver(final LinearAxisPositionObserver axisPositionObserver) {
        // Checked before the add, so the update service starts only on the change from zero
        // observers to one.
        if (_axisPositionObservers.isEmpty()) {
            startUpdating();
        }

        // Duplicate registrations are ignored, so each observer is notified once per update.
        if (!_axisPositionObservers.contains(axisPositionObserver)) {
            _axisPositionObservers.add(axisPositionObserver);
        }
    }

    public void removeObserver(final LinearAxisPositionObserver axisPositionObserver) {
        _axisPositionObservers.remove(axisPositionObserver);

        // Also true when an unregistered observer is removed from an already empty list, which
        // calls stop again.
        if (_axisPositionObservers.isEmpty()) {
            stopUpdating();
        }
    }

    private void startUpdating() {
        final PositionUpdateListener positionUpdateListener = _positionUpdateListenerFactory.create(this);
        _updateService.start(positionUpdateListener, POSITION_UPDATE_DELAY_MS);
    }

    private void stopUpdating() {
        _updateService.stop();
    }

    private void notifyPositionUpdated(final int position) {
        for (final LinearAxisPositionObserver observer : _axisPositionObservers) {
            observer.onLinearAxisPositionUpdated(position);
        }
    }

    private void notifyPositionUnavailable() {
        for (final LinearAxisPositionObserver observer : _axisPositionObservers) {
            observer.onLinearAxisPositionUnavailable();
        }
    }
}
