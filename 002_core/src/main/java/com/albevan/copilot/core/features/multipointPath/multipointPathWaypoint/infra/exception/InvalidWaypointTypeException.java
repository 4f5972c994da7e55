/*
 * Checked exception raised when a string names no waypoint type. Its three constructors take a
 * message, a cause, or both, as Exception does.
 */
package com.albevan.copilot.core.features.multipointPath.multipointPathWaypoint.infra.exception;

public class InvalidWaypointTypeException extends Exception {
    public InvalidWaypointTypeException(String message) {
        super(message);
    }

    public InvalidWaypointTypeException(Throwable throwable) {
        super(throwable);
    }

    public InvalidWaypointTypeException(String message, Throwable throwable) {
        super(message, throwable);
    }
}
