/*
 * Names the two waypoint kinds of a multipoint path, each with a display name equal to its
 * constant name.
 */
package com.albevan.copilot.core.features.multipointPath.multipointPathWaypoint.model;

import com.albevan.copilot.core.features.multipointPath.multipointPathWaypoint.infra.exception.InvalidWaypointTypeException;

public enum WaypointType {
    LINE("LINE"),
    CURVE("CURVE");

    private final String _waypointTypeName;

    WaypointType(String waypointTypeName) {
        _waypointTypeName = waypointTypeName;
    }

    /**
     * Compares the name with each constant's toString, which for this enum is the constant name.
     * When nothing matches, including a null name, the checked InvalidWaypointTypeException is
     * thrown.
     */
    public static WaypointType valueFromCustomName(String name) throws InvalidWaypointTypeException {
        for (WaypointType waypointType : values()) {
            if (waypointType.toString().equals(name)) {
                return waypointType;
            }
        }

        throw new InvalidWaypointTypeException(String.format("Waypoint type %s does not exist", name));
    }

    public String getWaypointTypeName() {
        return _waypointTypeName;
    }
}
