/*
 * Exercises PathGeneratorPresenter with a mocked view, model, offset model, licence service and
 * test program sender. Activation copies model values into one parameters object for the view,
 * chooses which panel to show, wires an offset-type presenter and registers the presenter as an
 * offset model listener. Whether the test options are enabled depends on the licence view inputs,
 * defined poses, a defined offset model and whether a test is running. executeTestProgram refuses
 * to start while any margin or dimension is dynamic.
 */
package com.albevan.copilot.core.features.pathGenerator.gui;

import com.albevan.copilot.core.commons.features.offsetType.gui.OffsetTypePresenter;
import com.albevan.copilot.core.commons.features.offsetType.gui.OffsetTypeView;
import com.albevan.copilot.core.commons.features.offsetType.model.OffsetTypeModel;
import com.albevan.copilot.core.commons.features.offsetType.services.OffsetTypeService;
import com.albevan.copilot.core.commons.features.pathOptions.PathOptionsType;
import com.albevan.copilot.core.commons.pose.NamedPoseProvider;
import com.albevan.copilot.core.commons.variable.NamedVariableProvider;
import com.albevan.copilot.core.features.pathGenerator.infra.*;
import com.albevan.copilot.core.features.pathGenerator.model.*;
import com.google.inject.AbstractModule;
import com.google.inject.Guice;
import org.junit.Before;
import org.junit.Test;
import org.mockito.ArgumentCaptor;

import java.util.*;

import static org.junit.Assert.*;
import static org.mockito.ArgumentMatchers.*;
import static org.mockito.Mockito.*;

public class PathGeneratorPresenterTest {
    private final NamedVariableProvider _variables = mock(NamedVariableProvider.class);
    private final PathGeneratorView _view = mock(PathGeneratorView.class);
    private final OffsetTypeView _offsetView = mock(OffsetTypeView.class);
    private final PathGeneratorModel _model = mock(PathGeneratorModel.class);
    private final OffsetTypeModel _offsetModel = mock(OffsetTypeModel.class);
    private final CopilotLicenseService _license = mock(CopilotLicenseService.class);
    private final TestOptionProgramSender _sender = mock(TestOptionProgramSender.class);
    private PathGeneratorPresenter _presenter;

    @Before
    public void setUp() {
        // Only the variable and pose providers are bound, and the model, services and sender reach
        // the presenter through onActivated instead.
        _presenter = Guice.createInjector(new AbstractModule() {
            @Override
            protected void configure() {
                bind(NamedVariableProvider.class).toInstance(_variables);
                bind(NamedPoseProvider.class).toInstance(mock(NamedPoseProvider.class));
            }
        }).getInstance(PathGeneratorPresenter.class);
        _presenter.setView(_view);
        when(_view.getOffsetTypeView()).thenReturn(_offsetView);
        // v1 is the selected margin variable and v2 the width runtime variable, so both lists are
        // checked against these names.
        when(_variables.getVariablesNames()).thenReturn(Arrays.asList("v1", "v2"));
        when(_model.getPathOptionsType()).thenReturn(PathOptionsType.TOOL_ON_ROBOT);
        when(_model.getPathType()).thenReturn(PathGeneratorType.FOUR_POINTS_HORIZONTAL);
        when(_model.getCoverageMode()).thenReturn(CoverageMode.PERIMETER_ONLY);
        when(_model.getPathEndingMode()).thenReturn(PathEndingMode.FORCE_SAME_SIDE);
        when(_model.getSpacing()).thenReturn(1);
        when(_model.getToolSpeed()).thenReturn(2);
        when(_model.getPerimeterSpeed()).thenReturn(3);
        when(_model.getNumberOfPerimeterPasses()).thenReturn(4);
        when(_model.getMarginsInMillimeters()).thenReturn(new int[]{10, 20});
        when(_model.getSelectedVariableMarginsNames()).thenReturn(Collections.singletonList("v1"));
        margins(MarginType.FIXED, MarginType.FIXED);
        when(_model.isWeavingEnabled()).thenReturn(true);
        when(_model.getWeavingAngularVelocity()).thenReturn(5);
        when(_model.getWeavingRadius()).thenReturn(6);
        when(_model.getWeavingBoundaryOffset()).thenReturn(7);
        dimensions(DimensionType.FIXED, DimensionType.FIXED);
        when(_model.getDimensionWidthDynamicTaughtPart()).thenReturn(8);
        when(_model.getDimensionLengthDynamicTaughtPart()).thenReturn(9);
        when(_model.getDimensionWidthDynamicRuntimeVariable()).thenReturn("v2");
        when(_offsetModel.getFeatureName()).thenReturn("");
        when(_offsetModel.isDefined()).thenReturn(true);
        when(_license.isCopilotLicensed()).thenReturn(true);
    }

    private void margins(MarginType... types) {
        when(_model.getMarginsTypes()).thenReturn(types);
    }

    private void dimensions(DimensionType width, DimensionType length) {
        when(_model.getDimensionWidthType()).thenReturn(width);
        when(_model.getDimensionLengthType()).thenReturn(length);
    }

    /**
     * Every activation gets fresh offset-type and pose service mocks, so only the model, offset
     * model, licence service and sender are shared across calls.
     */
    private void activate(boolean posesAreDefined) {
        _presenter.onActivated(_model, _offsetModel, mock(OffsetTypeService.class), mock(DefinePoseService.class),
                _license, _sender, posesAreDefined);
    }

    /**
     * Collects every value passed to setTestOptionsEnabled in call order, so a test checks the
     * whole history and not just the last state.
     */
    private List<Boolean> testOptionsStates() {
        ArgumentCaptor<Boolean> enabled = ArgumentCaptor.forClass(Boolean.class);
        verify(_view, atLeastOnce()).setTestOptionsEnabled(enabled.capture());
        return enabled.getAllValues();
    }

    @Test
    public void activationShowsTheModelAndTestsNeedALicenceOnARegisteredNode() {
        activate(true);
        verify(_view).showSelectedTypePanel(PathOptionsType.TOOL_ON_ROBOT, PathGeneratorType.FOUR_POINTS_HORIZONTAL);
        verify(_view).setLicenseErrorViewVisibility(true, false);
        // Each stubbed getter lands in the matching parameter: spacing, tool speed, perimeter
        // speed and passes first, then the margins, and then the weaving and dimension values.
        verify(_view).setParameters(new PathGeneratorViewParameters(1, 2, 3, 4, new int[]{10, 20},
                Collections.singletonList("v1"), new MarginType[]{MarginType.FIXED, MarginType.FIXED},
                PathEndingMode.FORCE_SAME_SIDE, PathGeneratorType.FOUR_POINTS_HORIZONTAL, PathOptionsType.TOOL_ON_ROBOT,
                CoverageMode.PERIMETER_ONLY, true, 5, 6, 7, DimensionType.FIXED, DimensionType.FIXED, 8, 9));
        // These options are enabled because the coverage mode is PERIMETER_ONLY.
        verify(_view).enablePerimeterOnlyOptions();
        // The list offers all variable names and preselects the stored width variable v2.
        verify(_view).updateWidthDynamicRuntimeVariableList(Arrays.asList("v1", "v2"), "v2");
        verify(_offsetView).setPresenter(any(OffsetTypePresenter.class));
        verify(_offsetModel).addOffsetTypeModelChangedListener(_presenter);
        verify(_view).attachListeners();

        _presenter.updateLicenseView(true, false);
        _presenter.updateLicenseView(true, true);
        // The recorded history ends with false and then true, so with the first licence flag true,
        // turning the second flag on enables the test options.
        assertEquals(Arrays.asList(false, true), testOptionsStates());
    }

    @Test
    public void testOptionsNeedPosesAndADefinedOffsetModelAndStayRequestedWhileATestRuns() {
        // Poses are undefined on this first activation, so the licence alone does not enable
        // tests.
        activate(false);
        _presenter.updateLicenseView(true, true);
        activate(true);
        // An undefined offset model disables the tests, and defining it again re-enables them.
        when(_offsetModel.isDefined()).thenReturn(false);
        _presenter.onRelativeStateChanged();
        when(_offsetModel.isDefined()).thenReturn(true);
        _presenter.onRelativeStateChanged();
        _presenter.enableTestOption(false);
        _presenter.executeTestProgram();
        _presenter.enableTestOption(false);
        _presenter.stopTestProgram();
        // The repeated stop reaches the sender only once, as the verifications below show.
        _presenter.stopTestProgram();
        _presenter.enableTestOption(false);
        // After the licence flag turns false, asking to enable tests again still leaves the
        // history ending with false.
        _presenter.updateLicenseView(false, true);
        _presenter.enableTestOption(true);
        assertEquals(Arrays.asList(false, false, true, false, true, false, false, false), testOptionsStates());
        verify(_sender).startTest();
        verify(_sender).stopTest();

        // With no path options type chosen, activation shows the offset type selection panel.
        when(_model.getPathOptionsType()).thenReturn(PathOptionsType.UNDEFINED);
        activate(true);
        verify(_view).showOffsetTypeSelectionPanel();
        verify(_view, times(2)).setLicenseErrorViewVisibility(true, false);
    }

    @Test
    public void dynamicMarginsOrDimensionsBlockTheTestAndShowTheirWarnings() {
        activate(true);
        // One dynamic margin is enough to show the margins warning and block the start.
        margins(MarginType.FIXED, MarginType.DYNAMIC);
        _presenter.executeTestProgram();
        verify(_view).showDynamicMarginsTestProgramWarning();
        // With both margins and dimensions dynamic, both warnings appear: the margins count
        // reaches 2 here, and the dimensions count checked below includes this call.
        dimensions(DimensionType.FIXED, DimensionType.DYNAMIC);
        _presenter.executeTestProgram();
        verify(_view, times(2)).showDynamicMarginsTestProgramWarning();
        margins(MarginType.FIXED);
        // A dynamic width alone shows the dimensions warning, and the margins warning is not
        // repeated.
        dimensions(DimensionType.DYNAMIC, DimensionType.FIXED);
        _presenter.executeTestProgram();
        verify(_view, times(2)).showDynamicDimensionsTestProgramWarning();
        verify(_view, times(2)).showDynamicMarginsTestProgramWarning();
        // No test was started, so stopping does not reach the sender either.
        _presenter.stopTestProgram();
        verifyNoInteractions(_sender);

        // With all margins and dimensions fixed, both start and stop go to the sender.
        dimensions(DimensionType.FIXED, DimensionType.FIXED);
        _presenter.executeTestProgram();
        _presenter.stopTestProgram();
        verify(_sender).startTest();
        verify(_sender).stopTest();
    }
}
