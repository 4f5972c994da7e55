/*
 * Display contract for the live forces screen: six text fields for the force and moment
 * components, plus the selected WrenchSource, which the presenter reads on every redraw to pick
 * the frame.
 */
package com.albevan.copilot.core.commons.features.forceSensor.gui;

import com.albevan.copilot.core.commons.features.forceSensor.infra.WrenchSource;

public interface LiveForcesView {
    public void setForceX(String forceX);
    public void setForceY(String forceY);
    public void setForceZ(String forceZ);
    public void setMomentX(String momentX);
    public void setMomentY(String momentY);
    public void setMomentZ(String momentZ);

    public WrenchSource getWrenchSource();
    public void setWrenchSource(WrenchSource wrenchSource);
}
