package com.albevan.copilot.core.commons.checklist.model;

/**
 * Tells the caller how to trigger execute() and interrupt() for an action.
 */
public enum ActionType {
    /**
     * Execute action as soon as user clicks on it
     */
    CLICK_TO_EXECUTE,

    /**
     * Execute action as the user clicks on it but stops as soon as he releases the button, interrupt() is called when button is released
     */
    HOLD_TO_EXECUTE
}
