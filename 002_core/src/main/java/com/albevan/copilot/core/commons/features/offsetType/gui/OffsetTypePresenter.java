/*
 * Mediates between an offset-type view and its model: the injected pose provider supplies the
 * selectable feature names, and the model and service arrive only with onActivated. Handlers for
 * the relative toggle, a feature choice and the actual-pose choice update the model, reset
 * features through the service where needed, and push the resulting state to the view. Methods
 * that read the model need onActivated first and fail after onDeactivated.
 */
package com.albevan.copilot.core.commons.features.offsetType.gui;

import com.google.inject.Inject;
import com.albevan.copilot.core.commons.features.offsetType.model.OffsetType;
import com.albevan.copilot.core.commons.features.offsetType.model.OffsetTypeModel;
import com.albevan.copilot.core.commons.features.offsetType.model.OffsetTypeModelChangedListener;
import com.albevan.copilot.core.commons.features.offsetType.services.OffsetTypeService;
import com.albevan.copilot.core.commons.pose.NamedPoseProvider;

import java.util.List;

public class OffsetTypePresenter {

    /**
     * Written to the view when relative mode is switched off, which clears the displayed
     * selection.
     */
    private static final String EMPTY_FEATURE_NAME = "";
    private final NamedPoseProvider _namedPoseProvider;

    private OffsetTypeView _view;
    private OffsetTypeModel _model;
    private OffsetTypeService _service;

    @Inject
    public OffsetTypePresenter(NamedPoseProvider namedPoseProvider) {
        _namedPoseProvider = namedPoseProvider;
    }

    public void setView(OffsetTypeView view) {
        this._view = view;
    }

    public OffsetTypeView getView() {
        return this._view;
    }

    public void onActivated(OffsetTypeModel offsetTypeModel, OffsetTypeService service) {
        _model = offsetTypeModel;
        _service = service;
        refreshView();
    }

    /**
     * Clears the model and unregisters the presenter from the view. The service reference and the
     * view's contents are left as they are.
     */
    public void onDeactivated() {
        _model = null;
        _view.setPresenter(null);
    }

    public void attachOffsetTypeModelListener(OffsetTypeModelChangedListener modelChangedListener) {
        _model.addOffsetTypeModelChangedListener(modelChangedListener);
    }

    public void detachOffsetTypeModelListener(OffsetTypeModelChangedListener modelChangedListener) {
        _model.removeOffsetTypeModelChangedListener(modelChangedListener);
    }

    /**
     * Pushes the name list before the selected name, and sets whether selection is enabled from
     * the model's relative flag. The presenter is handed to the view last.
     */
    public void refreshView() {
        refreshFeatureNameListInView(_namedPoseProvider.getNamedPoseNames());
        refreshSelectedFeatureNameInView();
        _view.setFeatureSelectionEnabled(_model.isRelative());
        _view.setPresenter(this);
    }

    /**
     * Turning relative off resets features through the service and blanks the view's selection.
     * Turning it on sets RELATIVE_TO_FEATURE and reloads the names from the provider. In either
     * case the view's enable state is set to match and the model's relative flag is stored last.
     */
    public void onRelativePathSelected(boolean isRelative) {
        if (!isRelative) {
            _service.resetFeatures(_model);
            _view.setSelectedFeatureName(EMPTY_FEATURE_NAME);
        } else {
            _model.setOffsetType(OffsetType.RELATIVE_TO_FEATURE);
            refreshFeatureNameListInView(_namedPoseProvider.getNamedPoseNames());
        }

        _view.setFeatureSelectionEnabled(isRelative);
        _model.setRelative(isRelative);
    }

    /**
     * An empty name only restores the view to the model's saved name and leaves the model
     * untouched. The actual-pose name resets features before updating, any other name updates
     * directly, and then the given offset type is stored. A null name throws at isEmpty.
     */
    public void onFeatureNameSelected(String featureName, OffsetType offsetType) {
        if (featureName.isEmpty()) {
            refreshSelectedFeatureNameInView();
            return;
        }
        if (featureName.equals(OffsetType.ACTUAL_POSE.getOffsetTypeName())) {
            _service.resetFeatures(_model);
            _model.updateFeatures(featureName);
        } else {
            _model.updateFeatures(featureName);
        }
        _model.setOffsetType(offsetType);
    }

    /**
     * Resets features only when a feature name is already saved, then records the actual-pose name
     * and type.
     */
    public void onRelativeToActualPoseSelected() {
        if (!savedFeatureIsEmpty()) {
            _service.resetFeatures(_model);
        }
        _model.updateFeatures(OffsetType.ACTUAL_POSE.getOffsetTypeName());
        _model.setOffsetType(OffsetType.ACTUAL_POSE);
    }

    public void enableFeatureSelection(Boolean enable) {
        _view.setRelativeToAFeatureSelectionEnabled(enable);
    }

    public boolean isModelDefined() {
        return _model.isDefined();
    }

    private void refreshSelectedFeatureNameInView() {
        _view.setSelectedFeatureName(_model.getFeatureName());
    }

    private void refreshFeatureNameListInView(List<String> featureNameList) {
        _view.setFeatureNameList(featureNameList);
    }

    private boolean savedFeatureIsEmpty() {
        return _model.getFeatureName().isEmpty();
    }
}
