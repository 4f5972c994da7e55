/*
 * Marker interface with no methods; implementing it only tags a type.
 */
package com.albevan.copilot.core.features.palletizer.gui;

public interface MoveHereUsedPanel {
}
