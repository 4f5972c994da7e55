/*
 * Checked exception for waypoint transformation failures, built from a message, a cause, or both,
 * so callers must declare or catch it.
 */
package com.albevan.copilot.core.commons.features.definePose.infra.exception;

public class WaypointTransformationException extends Exception {
    public WaypointTransformationException(String message) {
        super(message);
    }

    public WaypointTransformationException(Throwable throwable) {
        super(throwable);
    }

    public WaypointTransformationException(String message, Throwable throwable) {
        super(message, throwable);
    }
}
