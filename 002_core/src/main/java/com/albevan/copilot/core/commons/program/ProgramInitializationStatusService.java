/*
 * Holds three one-way flags, each false at construction and after reset and set to true only by
 * its own setter, since no setter takes a value. As a singleton, one instance is shared by every
 * injector, so all of them see the same flags until reset clears them.
 */
package com.albevan.copilot.core.commons.program;

import javax.inject.Singleton;

@Singleton
public class ProgramInitializationStatusService {

    private boolean _linearAxisAutoStartAttempted;
    private boolean _palletizerBaseConfigured;
    private boolean _ceilingHeightConfigured;

    public ProgramInitializationStatusService()
    {
        _linearAxisAutoStartAttempted = false;
        _palletizerBaseConfigured = false;
        _ceilingHeightConfigured = false;
    }

    /**
     * Returns all three flags to the constructor's state, so each step counts as not done again.
     */
    public void reset()
    {
        _linearAxisAutoStartAttempted = false;
        _palletizerBaseConfigured = false;
        _ceilingHeightConfigured = false;
    }

    public boolean isLinearAxisAutoStartAttempted() {
        return _linearAxisAutoStartAttempted;
    }

    /**
     * Once set, a flag stays true until reset; no method clears a single flag alone.
     */
    public void setLinearAxisAutoStartAttempted() {
        _linearAxisAutoStartAttempted = true;
    }

    public boolean isPalletizerBaseConfigured() {
        return _palletizerBaseConfigured;
    }

    public void setPalletizerBaseConfigured() {
        _palletizerBaseConfigured = true;
    }

    public boolean isCeilingHeightConfigured() {
        return _ceilingHeightConfigured;
    }

    public void setCeilingHeightConfigured() {
        _ceilingHeightConfigured = true;
    }
}
