/*
 * Receives the feature pose and touch poses of each touch run and persists them on request. The
 * first run reported while no reference exists becomes the reference touches; every run replaces
 * the latest feature pose. Callers then store the touches, the reference feature pose and the
 * latest feature pose as separate steps. deleteReference clears both flags, so the next run
 * captures a new reference.
 */
package com.albevan.copilot.core.features.contactOffset.services;

import com.google.inject.Inject;
import com.albevan.copilot.core.commons.pose.infra.FeaturePoseModelFactory;
import com.albevan.copilot.core.features.contactOffset.models.ContactOffsetModel;
import com.albevan.copilot.core.features.contactOffset.models.ContactOffsetSharedModel;
import com.albevan.robot.core.AlbevanPose;

import java.util.ArrayList;
import java.util.List;

public class TouchPositionUpdater implements TouchUpdateListener {

    private final ContactOffsetModel _model;
    private final ContactOffsetSharedModel _sharedModel;
    private final FeaturePoseModelFactory _featurePoseModelFactory;

    /**
     * True once a reference exists, either loaded from the model or captured from a run; while
     * true, later runs do not overwrite the captured touches.
     */
    private boolean _hasReference;
    /**
     * Guards the reference feature pose, so it is written to the model at most once per reference.
     */
    private boolean _referenceSavedInModel;
    private List<AlbevanPose> _referenceTouches;
    private AlbevanPose _offsetFeaturePosition;

    @Inject
    public TouchPositionUpdater(final ContactOffsetModel model,
                                ContactOffsetSharedModel sharedModel,
                                final FeaturePoseModelFactory featurePoseModelFactory) {
        _model = model;
        _sharedModel = sharedModel;
        _featurePoseModelFactory = featurePoseModelFactory;
        _referenceTouches = new ArrayList<>();
        // Both flags start from the model, so a node loaded with a stored reference never captures
        // a new one.
        _hasReference = _model.hasReference();
        _referenceSavedInModel = _model.hasReference();
    }

    @Override
    public void onAllTouchesUpdated(AlbevanPose featurePosition, List<AlbevanPose> posesValuesList) {
        _offsetFeaturePosition = featurePosition;

        if (!_hasReference) {
            _referenceTouches = posesValuesList;
            _hasReference = true;
        }
    }

    public void storeReferenceTouchesInModel() {
        // Writes only touches captured here, and only if the model has none; a reference loaded
        // from the model leaves the list empty, so nothing is rewritten.
        if (!_referenceTouches.isEmpty() && !_model.hasReference()) {
            // Touch ids start at 1; three captured touches are saved as 1, 2 and 3.
            int touchId = 1;
            for (AlbevanPose childTouchPosition : _referenceTouches) {
                saveChildReferenceTouch(touchId, childTouchPosition);
                ++touchId;
            }
        }
    }

    public void storeOffsetFeaturePositionInSharedModel() {
        // Needs a reference and at least one reported run; the pose is named after the model's
        // current feature.
        if (_hasReference && _offsetFeaturePosition != null) {
            _sharedModel.setLastContactOffsetFeaturePose(_featurePoseModelFactory.fromPoseAndName(_offsetFeaturePosition, _model.getFeatureToOffset()));
        }
    }

    public void storeReferenceFeaturePositionInModel(final AlbevanPose featurePosition) {
        // Later calls are ignored until deleteReference resets the flag.
        if (!_referenceSavedInModel) {
            _model.setReferenceFeature(_featurePoseModelFactory.fromPoseAndName(featurePosition, _model.getFeatureToOffset()));
            _referenceSavedInModel = true;
        }
    }

    public void deleteReference() {
        // With both flags cleared, the next onAllTouchesUpdated captures fresh touches and the
        // next feature pose is saved again.
        _hasReference = false;
        _referenceSavedInModel = false;

        _model.deleteReferenceTouches();
        _model.deleteReference();
    }

    private void saveChildReferenceTouch(final int touchId, final AlbevanPose childTouch) {
        _model.setReferenceTouch(touchId, childTouch);
    }

}
