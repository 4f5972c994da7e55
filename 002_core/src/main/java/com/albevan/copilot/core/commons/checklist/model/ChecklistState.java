package com.albevan.copilot.core.commons.checklist.model;

/**
 * PRE_CONDITIONS_NOT_MET is reported by AbstractChecklistItem in place of its stored state.
 */
public enum ChecklistState {
    /**
     * Test/Conditions passed
     */
    PASSED,

    /**
     * Test failed.
     */
    FAILED,

    /**
     * An step prior to this one has failed. Conditions can't be tested yet.
     */
    PRE_CONDITIONS_NOT_MET,

    /**
     * Conditions are unknown
     */
    UNKNOWN
}
