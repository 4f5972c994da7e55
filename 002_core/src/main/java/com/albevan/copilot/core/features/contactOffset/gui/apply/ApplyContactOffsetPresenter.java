/*
 * Drives the apply-contact-offset screen: each user change goes to the service first, and then the
 * whole view is recomputed from the model and the checklist state. setView must run before
 * onActivated, because activation reads the view's checklist view. Activation also registers a
 * checklist listener, which calls syncViewToModel on every checklist change; onDeactivated removes
 * that listener. Visibility of the checklist, the force button and the warning, and whether the
 * feature list is enabled, come only from three values: whether a feature is assigned, the force
 * flag, and whether the checklist has passed.
 */
package com.albevan.copilot.core.features.contactOffset.gui.apply;

import com.albevan.copilot.core.commons.checklist.infra.ChecklistPresenter;
import com.albevan.copilot.core.commons.checklist.infra.ChecklistService;
import com.albevan.copilot.core.commons.checklist.model.ChecklistState;
import com.albevan.copilot.core.features.contactOffset.models.apply.ApplyContactOffsetModel;
import com.albevan.copilot.core.features.contactOffset.services.ApplyContactOffsetService;

import java.util.List;

import javax.inject.Inject;

public class ApplyContactOffsetPresenter {
    private ApplyContactOffsetView _view;
    private ApplyContactOffsetService _applyContactOffsetService;
    private ApplyContactOffsetModel _model;
    private ApplyContactOffsetPresenterChecklistListener _checklistListener;
    private ChecklistService _checklistService;
    private ChecklistPresenter _checklistPresenter;

    @Inject
    public ApplyContactOffsetPresenter(final ChecklistPresenter checklistPresenter) {
        _checklistPresenter = checklistPresenter;
        // The listener is created once and kept, so the same instance added in onActivated can be
        // removed in onDeactivated.
        _checklistListener = new ApplyContactOffsetPresenterChecklistListener(this);
    }

    public void onActivated(final ApplyContactOffsetService applyContactOffsetService,
                            final ApplyContactOffsetModel model, final List<String> featureNames, final ChecklistService checklistService) {
        _applyContactOffsetService = applyContactOffsetService;
        _model = model;
        _checklistService = checklistService;
        // Needs _view set by setView beforehand, or this dereferences null.
        _checklistPresenter.onActivated(_view.getChecklistView(), checklistService);

        checklistService.addModelListener(_checklistListener);

        initializeFeatureSelection(featureNames);
    }

    public void onDeactivated() {
        _checklistPresenter.onDeactivated();
        _checklistService.removeModelListener(_checklistListener);
    }

    public void setView(final ApplyContactOffsetView applyContactOffsetView) {
        _view = applyContactOffsetView;
    }

    public void onFeatureToOffsetSelected(final String selectedFeature) {
        _applyContactOffsetService.updateFeatureToOffset(selectedFeature);

        syncViewToModel();
    }

    public void onForceAllowModification(final boolean force) {
        _applyContactOffsetService.updateForceAllowModifications(force);

        syncViewToModel();
    }

    public void syncViewToModel() {
        _view.setSelectedFeature(_model.getFeatureToOffset(), _applyContactOffsetService.selectedFeatureExists());

        // The checklist shows when a feature is assigned and not forced, or when forced and the
        // checklist has passed. Example: feature "A" with force off shows it; force on with a
        // FAILED checklist hides it.
        _view.showChecklist(hasFeatureAssigned() && !isForceAllowModifications() ||
                        isForceAllowModifications() && isChecklistStatePassed()
        );

        updateCanSafelyEditProgram();

        updateCanSelectFeature();
    }

    public void updateLicenseView(final boolean licenseDetected, final boolean visible) {
        _view.setLicenseErrorViewVisibility(licenseDetected, visible);
    }

    private void updateCanSafelyEditProgram() {
        // The force button is offered only while a feature is assigned, the checklist has not
        // passed and force is still off; once force is on, the warning takes its place.
        _view.showForceModifyButton(hasFeatureAssigned() && !isChecklistStatePassed() && !isForceAllowModifications());

        _view.showForceModificationWarning(isForceAllowModifications() && !isChecklistStatePassed());
    }

    private void updateCanSelectFeature() {
        if (hasFeatureAssigned()) {
            // With a feature assigned, the selection can change only after the checklist passes or
            // force is on; with none assigned, it is always enabled.
            _view.enableFeatureSelection(isForceAllowModifications() || isChecklistStatePassed());
        } else {
            _view.enableFeatureSelection(true);
        }
    }

    private boolean isForceAllowModifications() {
        // The stored force flag counts only while a feature is assigned, so an empty selection
        // never reads as forced.
        return hasFeatureAssigned() && _model.isForceAllowModifications();
    }

    private boolean hasFeatureAssigned() {
        // An empty string means no feature; a null name would throw here.
        return !_model.getFeatureToOffset().isEmpty();
    }

    private boolean isChecklistStatePassed() {
        return _checklistService.getModel().getState() == ChecklistState.PASSED;
    }

    private void initializeFeatureSelection(final List<String> featureNames) {
        // A blank entry is offered in the list only while no feature is assigned.
        final boolean addEmptyValue = _model.getFeatureToOffset().isEmpty();
        _view.updateFeatureList(featureNames, addEmptyValue);
    }
}
