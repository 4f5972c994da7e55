/*
 * Notified when a model's relative state changes.
 */
package com.albevan.copilot.core.commons.features.offsetType.model;

public interface OffsetTypeModelChangedListener {

    void onRelativeStateChanged();

}
