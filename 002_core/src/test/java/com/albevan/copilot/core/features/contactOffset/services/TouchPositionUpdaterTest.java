/*
 * Tests how TouchPositionUpdater routes touch results either into the reference on the contact
 * offset model or into the last offset pose on the shared model. The first test starts with no
 * reference; the second starts with one already in the model. hasReference is stubbed once per
 * test and never changed, so the changes in behaviour within a test come from the updater's own
 * state.
 */
package com.albevan.copilot.core.features.contactOffset.services;

import com.albevan.copilot.core.commons.pose.model.FeaturePoseModel;
import com.albevan.copilot.core.features.contactOffset.models.*;
import com.albevan.robot.core.AlbevanPose;
import com.google.inject.*;
import org.junit.Test;
import org.mockito.ArgumentCaptor;

import java.util.Arrays;

import static org.junit.Assert.*;
import static org.mockito.ArgumentMatchers.any;
import static org.mockito.ArgumentMatchers.anyInt;
import static org.mockito.Mockito.*;

public class TouchPositionUpdaterTest {

    private final ContactOffsetModel _model = mock(ContactOffsetModel.class);
    private final ContactOffsetSharedModel _shared = mock(ContactOffsetSharedModel.class);
    /**
     * Three poses that differ only in x, so each stored value can be told apart by identity.
     */
    private final AlbevanPose _a = pose(1), _b = pose(2), _c = pose(3);

    private static AlbevanPose pose(double x) {
        return new AlbevanPose(x, 0, 0, 0, 0, 0);
    }

    private TouchPositionUpdater create(boolean modelHasReference) {
        when(_model.hasReference()).thenReturn(modelHasReference);
        when(_model.getFeatureToOffset()).thenReturn("f");
        return Guice.createInjector(new AbstractModule() {
            @Override
            protected void configure() {
                bind(ContactOffsetModel.class).toInstance(_model);
                bind(ContactOffsetSharedModel.class).toInstance(_shared);
            }
        }).getInstance(TouchPositionUpdater.class);
    }

    @Test
    public void firstTouchesBecomeReferenceUntilDeleted() {
        TouchPositionUpdater updater = create(false);
        // The first update becomes the reference. The later update for _c is treated as the
        // offset, so only _a and _b are stored, at 1-based indices 1 and 2.
        updater.onAllTouchesUpdated(_a, Arrays.asList(_a, _b));
        updater.onAllTouchesUpdated(_c, Arrays.asList(_c));
        updater.storeReferenceTouchesInModel();
        verify(_model).setReferenceTouch(1, _a);
        verify(_model).setReferenceTouch(2, _b);
        verify(_model, never()).setReferenceTouch(anyInt(), eq(_c));

        updater.storeOffsetFeaturePositionInSharedModel();
        ArgumentCaptor<FeaturePoseModel> stored = ArgumentCaptor.forClass(FeaturePoseModel.class);
        verify(_shared).setLastContactOffsetFeaturePose(stored.capture());
        // The offset entry holds the latest feature pose, _c, under the model's feature name "f".
        assertSame(_c, stored.getValue().getAlbevanPose());
        assertEquals("f", stored.getValue().getFeatureName());

        updater.storeReferenceFeaturePositionInModel(_a);
        updater.storeReferenceFeaturePositionInModel(_b);
        // Only the first reference feature is stored; the second call is ignored.
        verify(_model, times(1)).setReferenceFeature(any(FeaturePoseModel.class));

        // Deleting clears the model's reference touches and reference, so the next update is taken
        // as the reference again: _c at index 1, and a second feature store.
        updater.deleteReference();
        verify(_model).deleteReferenceTouches();
        verify(_model).deleteReference();
        updater.onAllTouchesUpdated(_b, Arrays.asList(_c));
        updater.storeReferenceTouchesInModel();
        verify(_model).setReferenceTouch(1, _c);
        updater.storeReferenceFeaturePositionInModel(_b);
        verify(_model, times(2)).setReferenceFeature(any(FeaturePoseModel.class));
    }

    @Test
    public void referenceLoadedFromModelIsKept() {
        TouchPositionUpdater updater = create(true);
        // With the reference already in the model but no touches received yet, nothing is written
        // to the shared model.
        updater.storeOffsetFeaturePositionInSharedModel();
        verify(_shared, never()).setLastContactOffsetFeaturePose(any(FeaturePoseModel.class));

        updater.onAllTouchesUpdated(_a, Arrays.asList(_a, _b));
        updater.storeReferenceTouchesInModel();
        updater.storeReferenceFeaturePositionInModel(_a);
        // Reference touches and feature are left alone because the model already holds a
        // reference.
        verify(_model, never()).setReferenceTouch(anyInt(), any(AlbevanPose.class));
        verify(_model, never()).setReferenceFeature(any(FeaturePoseModel.class));
        updater.storeOffsetFeaturePositionInSharedModel();
        // After a touch update, the offset pose is stored.
        verify(_shared).setLastContactOffsetFeaturePose(any(FeaturePoseModel.class));
    }
}
