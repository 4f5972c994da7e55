/*
 * Creates a new PositionUpdateListener bound to the given position service on each call.
 */
package com.albevan.copilot.core.commons.linearAxis.position;

public class PositionUpdateListenerFactory {

    public PositionUpdateListener create(final LinearAxisPositionUpdateService positionUpdateService) {
        return new PositionUpdateListener(positionUpdateService);
    }
}
