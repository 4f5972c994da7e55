package com.albevan.copilot.core.features.palletizer.gui;

import com.albevan.copilot.core.commons.features.definePose.infra.WaypointSetListener;
import com.albevan.copilot.core.features.palletizer.model.Configurable;

/**
 * Maps a Configurable item, BOX or PALLET, to the WaypointSetListener that receives waypoints set
 * for it.
 */
public interface SetWaypointListenerFactory {

    WaypointSetListener getListenerFromConfigurable(Configurable configurable);
}
