/*
 * Four ways a generated path may end, with no data attached to them.
 */
package com.albevan.copilot.core.features.pathGenerator.model;

public enum PathEndingMode
{
    UNFORCED,
    FORCE_SAME_SIDE,
    FORCE_OPPOSITE_SIDE,
    SPACING_BEST_FIT
}
