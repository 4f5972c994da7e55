package com.albevan.copilot.core.commons.checklist.model;

public interface ChecklistAction {

    /**
     * The function that will be called when the action is activated.
     */
    void execute();

    /**
     * The function that will be called when the action should be interrupted.
     */
    void interrupt();

    ActionType getActionType();

    String getActionText();

    boolean isActionEnabled();

    /**
     * MoveRobotToPoseAction reports true only while its execute() call is running.
     */
    boolean isExecuting();
}
