/*
 * Checklist action that runs the touch sequence through the contact offset presenter when clicked.
 * The run is synchronous, so isExecuting is true only while execute is in progress.
 * SequenceExecutedCheck switches the enabled flag according to whether the target named pose
 * exists.
 */
package com.albevan.copilot.core.features.contactOffset.services;

import com.albevan.copilot.core.commons.checklist.model.ActionType;
import com.albevan.copilot.core.commons.checklist.model.ChecklistAction;
import com.albevan.copilot.core.features.contactOffset.gui.ContactOffsetPresenter;

public class ExecuteSequenceAction implements ChecklistAction {

    private final String _actionText;
    private final ContactOffsetPresenter _contactOffsetPresenter;
    /**
     * The action starts enabled until a check's update runnable sets the flag.
     */
    private boolean _actionEnabled = true;
    private boolean _executing = false;

    public ExecuteSequenceAction(final String actionText, final ContactOffsetPresenter contactOffsetPresenter) {
        _actionText = actionText;
        _contactOffsetPresenter = contactOffsetPresenter;
    }

    @Override
    public ActionType getActionType() {
        return ActionType.CLICK_TO_EXECUTE;
    }

    @Override
    public String getActionText() {
        return _actionText;
    }

    @Override
    public boolean isActionEnabled() {
        return _actionEnabled;
    }

    @Override
    public boolean isExecuting() {
        return _executing;
    }

    public void setActionEnabled(final boolean actionEnabled) {
        _actionEnabled = actionEnabled;
    }

    @Override
    public void execute() {
        _executing = true;
        _contactOffsetPresenter.runTouchSequenceProgram(false);
        _executing = false;
    }

    /**
     * Does nothing, so a started run continues until runTouchSequenceProgram returns.
     */
    @Override
    public void interrupt() {
        // can't interrupt
    }
}
