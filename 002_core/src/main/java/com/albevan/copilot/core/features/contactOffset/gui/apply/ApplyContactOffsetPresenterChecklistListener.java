/*
 * Forwards checklist events to the presenter. A model change and a state change both trigger a
 * full syncViewToModel, so the screen always reflects the latest checklist.
 */
package com.albevan.copilot.core.features.contactOffset.gui.apply;

import com.albevan.copilot.core.commons.checklist.infra.ChecklistModelListener;
import com.albevan.copilot.core.commons.checklist.model.ChecklistModel;
import com.albevan.copilot.core.commons.checklist.model.ChecklistState;

public class ApplyContactOffsetPresenterChecklistListener implements ChecklistModelListener {
    private final ApplyContactOffsetPresenter _presenter;

    public ApplyContactOffsetPresenterChecklistListener(final ApplyContactOffsetPresenter presenter) {
        _presenter = presenter;
    }

    @Override
    public void checklistModelChanged(final ChecklistModel model) {
        _presenter.syncViewToModel();
    }

    @Override
    public void checklistStateChanged(final ChecklistState newState) {
        _presenter.syncViewToModel();
    }

}
