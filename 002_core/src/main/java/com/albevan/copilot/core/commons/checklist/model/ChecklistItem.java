package com.albevan.copilot.core.commons.checklist.model;

public interface ChecklistItem<T extends ChecklistAction> {

    public ChecklistState getState();

    public String getDescription();

    /**
     * May be null; the shown comparison checks return null because they offer no action.
     */
    public T getAction();

    /**
     * Running it recomputes the item's state; shown implementations return a new Runnable on each
     * call.
     */
    public Runnable getUpdateRunnable();

    public boolean isRequired();

    /**
     * This item is considered a pre-condition for the checklist. Which
     * means that if it fails, every other item should be disabled.
     */
    public boolean isPrecondition();

    /**
     * Sets whether the pre-conditions of this item are met. When they are not,
     * the item reports PRE_CONDITIONS_NOT_MET as its state.
     */
    public void setPreConditionsMet(boolean preConditionsMet);

    public boolean isPreConditionsMet();
}
