/*
 * Callback interface that receives the new Waypoint when a waypoint changes.
 */
package com.albevan.copilot.core.commons.features.definePose.infra;

import com.albevan.copilot.core.commons.features.definePose.model.Waypoint;

public interface WaypointChangeListener {

    public void onWaypointChange(Waypoint waypoint);
}
