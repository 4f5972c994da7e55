/*
 * Stores a multipoint path's speed and highest waypoint index, and reports whether it has been
 * initialized.
 */
package com.albevan.copilot.core.features.multipointPath.model;

public interface MultipointPathModel {

    public void setSpeed(int speed);
    public int getSpeed();
    public void setHighestWaypointIndex(int highestWaypointIndex);
    public int getHighestWaypointIndex();
    public void initialize();
    public boolean isInitialized();

}
