/*
 * Callback interface receiving either an integer position or a signal that no position is
 * available.
 */
package com.albevan.copilot.core.commons.linearAxis.position;

public interface LinearAxisPositionObserver {

    void onLinearAxisPositionUpdated(int positionInMm);

    void onLinearAxisPositionUnavailable();
}
