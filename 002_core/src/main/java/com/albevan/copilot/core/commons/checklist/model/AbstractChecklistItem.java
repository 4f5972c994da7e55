/*
 * Base checklist item holding the required and precondition flags plus a result state that
 * subclasses write. A preconditions-met flag, true by default, masks that state: while it is
 * false, getState reports PRE_CONDITIONS_NOT_MET.
 */
package com.albevan.copilot.core.commons.checklist.model;

public abstract class AbstractChecklistItem<T extends ChecklistAction> implements ChecklistItem<T> {
    private final boolean _required;
    private final boolean _preCondition;
    private boolean _preConditionsMet;

    /**
     * Protected so that subclass update runnables can write PASSED or FAILED directly; it starts
     * as UNKNOWN.
     */
    protected ChecklistState _state;

    public AbstractChecklistItem(boolean required, boolean preCondition) {
        _required = required;
        _preCondition = preCondition;
        _state = ChecklistState.UNKNOWN;
        _preConditionsMet = true;
    }

    @Override
    public ChecklistState getState() {
        // _state is left untouched here, so its stored value shows again once the flag is set back
        // to true.
        if (!_preConditionsMet) {
            return ChecklistState.PRE_CONDITIONS_NOT_MET; //override returned state
        }
        return _state;
    }

    @Override
    public boolean isRequired() {
        return _required;
    }

    @Override
    public boolean isPrecondition() {
        return _preCondition;
    }

    @Override
    public void setPreConditionsMet(boolean preConditionsMet) {
        _preConditionsMet = preConditionsMet;
    }

    @Override
    public boolean isPreConditionsMet() {
        return _preConditionsMet;
    }
}
