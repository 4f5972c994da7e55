/*
 * Tests OffsetTypePresenter against a mocked view, model and service; only the named pose provider
 * comes through Guice. activate stubs two feature names, a saved feature name and relative mode,
 * then activates. The tests check the order of view setup and how feature, relative and
 * actual-pose choices reach the model. They also check when the service resets features and how
 * OffsetType names map to constants.
 */
package com.albevan.copilot.core.commons.features.offsetType.gui;

import com.albevan.copilot.core.commons.features.offsetType.model.OffsetType;
import com.albevan.copilot.core.commons.features.offsetType.model.OffsetTypeModel;
import com.albevan.copilot.core.commons.features.offsetType.services.OffsetTypeService;
import com.albevan.copilot.core.commons.pose.NamedPoseProvider;
import com.google.inject.AbstractModule;
import com.google.inject.Guice;

import java.util.Arrays;
import java.util.List;

import org.junit.Test;
import org.mockito.InOrder;

import static com.albevan.copilot.core.commons.features.offsetType.model.OffsetType.*;
import static org.junit.Assert.assertEquals;
import static org.mockito.Mockito.*;

public class OffsetTypePresenterTest {
    private static final List<String> NAMES = Arrays.asList("base", "table");

    private final NamedPoseProvider _poses = mock(NamedPoseProvider.class);
    private final OffsetTypeView _view = mock(OffsetTypeView.class);
    private final OffsetTypeModel _model = mock(OffsetTypeModel.class);
    private final OffsetTypeService _service = mock(OffsetTypeService.class);

    /**
     * savedFeature is what the model reports as its current feature name during and after
     * activation, until a test restubs it.
     */
    private OffsetTypePresenter activate(String savedFeature) {
        when(_poses.getNamedPoseNames()).thenReturn(NAMES);
        when(_model.getFeatureName()).thenReturn(savedFeature);
        when(_model.isRelative()).thenReturn(true);
        OffsetTypePresenter presenter = Guice.createInjector(new AbstractModule() {
            @Override
            protected void configure() {
                bind(NamedPoseProvider.class).toInstance(_poses);
            }
        }).getInstance(OffsetTypePresenter.class);
        presenter.setView(_view);
        presenter.onActivated(_model, _service);
        return presenter;
    }

    @Test
    public void activationFillsViewBeforeHandingItThePresenterAndFeatureChoiceGoesToModel() {
        OffsetTypePresenter presenter = activate("base");
        // InOrder requires the list, the selection and the enabled state to be set before
        // setPresenter, so the view is filled before it receives the presenter.
        InOrder order = inOrder(_view);
        order.verify(_view).setFeatureNameList(NAMES);
        order.verify(_view).setSelectedFeatureName("base");
        order.verify(_view).setFeatureSelectionEnabled(true);
        order.verify(_view).setPresenter(presenter);
        // Picking a feature updates the model's feature and offset type directly; the service
        // takes no part.
        presenter.onFeatureNameSelected("table", RELATIVE_TO_FEATURE);
        verify(_model).updateFeatures("table");
        verify(_model).setOffsetType(RELATIVE_TO_FEATURE);
        verifyNoInteractions(_service);
    }

    @Test
    public void leavingRelativeModeResetsFeaturesAndBlanksSelection() {
        OffsetTypePresenter presenter = activate("base");
        // Leaving relative mode resets features through the service, blanks and disables the
        // selection, and clears the model's relative flag.
        presenter.onRelativePathSelected(false);
        verify(_service).resetFeatures(_model);
        verify(_view).setSelectedFeatureName("");
        verify(_view).setFeatureSelectionEnabled(false);
        verify(_model).setRelative(false);
        // Re-entering relative mode reloads the names, the second load after activation's, and
        // sets the offset type, but does not reset features again.
        presenter.onRelativePathSelected(true);
        verify(_model).setOffsetType(RELATIVE_TO_FEATURE);
        verify(_view, times(2)).setFeatureNameList(NAMES);
        verify(_model).setRelative(true);
        verify(_service, times(1)).resetFeatures(_model);
    }

    @Test
    public void actualPoseResetsOnlySavedFeaturesAndEmptyChoiceRestoresSelection() {
        OffsetTypePresenter presenter = activate("");
        presenter.onFeatureNameSelected("", NONE);
        // One of the two blank selections comes from activation and the other from this list
        // choice.
        verify(_view, times(2)).setSelectedFeatureName("");
        // While the model still reports the name passed to activate, choosing actual pose records
        // it as the feature without a service reset.
        presenter.onRelativeToActualPoseSelected();
        verifyNoInteractions(_service);
        verify(_model).updateFeatures("Actual pose");
        verify(_model).setOffsetType(ACTUAL_POSE);
        // Once the model reports base, both the actual-pose button and picking actual pose from
        // the list reset features, giving two resets and three updateFeatures calls in all.
        when(_model.getFeatureName()).thenReturn("base");
        presenter.onRelativeToActualPoseSelected();
        presenter.onFeatureNameSelected(ACTUAL_POSE.getOffsetTypeName(), ACTUAL_POSE);
        verify(_service, times(2)).resetFeatures(_model);
        verify(_model, times(3)).updateFeatures("Actual pose");
        // A NONE choice is never passed to the model as an offset type.
        verify(_model, never()).setOffsetType(NONE);
    }

    @Test
    public void offsetTypeLookupMatchesExactNameElseNone() {
        // Lookup falls back to NONE instead of throwing, both for an unmatched string such as
        // remote tcp and for null.
        assertEquals(REMOTE_TCP, OffsetType.valueFromOffsetTypeName(OffsetTypeModel.OFFSET_TYPE_REMOTE_TCP));
        assertEquals(RELATIVE_TO_FEATURE, OffsetType.valueFromOffsetTypeName("Relative to feature"));
        assertEquals(NONE, OffsetType.valueFromOffsetTypeName("remote tcp"));
        assertEquals(NONE, OffsetType.valueFromOffsetTypeName(null));
        // RELATIVE_TO_FEATURE's integer form is expected to be 2.
        assertEquals(2, RELATIVE_TO_FEATURE.toInt());
    }
}
