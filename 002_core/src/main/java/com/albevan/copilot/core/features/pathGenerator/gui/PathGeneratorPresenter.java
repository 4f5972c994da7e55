/*
 * Connects the path-generator screen to its model. View events write settings into the model and
 * then adjust what the screen shows, while syncViewToModel pushes the whole model back into the
 * view. setView must come before onActivated. onActivated stores the model and services, picks the
 * panel, fills the view, activates the nested offset-type presenter and only then attaches view
 * listeners; onDeactivated undoes this and clears the model, so handlers that read _model need an
 * activation in between. Test options are enabled only when the caller asks, poses are defined,
 * the offset-type model is defined and the license is registered.
 */
package com.albevan.copilot.core.features.pathGenerator.gui;

import com.google.inject.Inject;
import com.google.inject.Singleton;
import com.albevan.copilot.core.commons.features.offsetType.gui.OffsetTypePresenter;
import com.albevan.copilot.core.commons.features.offsetType.model.OffsetTypeModel;
import com.albevan.copilot.core.commons.features.offsetType.model.OffsetTypeModelChangedListener;
import com.albevan.copilot.core.commons.features.offsetType.services.OffsetTypeService;
import com.albevan.copilot.core.commons.features.pathOptions.PathOptionsType;
import com.albevan.copilot.core.commons.features.pathOptions.PathOptionsUser;
import com.albevan.copilot.core.commons.variable.NamedVariableProvider;
import com.albevan.copilot.core.features.pathGenerator.infra.CopilotLicenseService;
import com.albevan.copilot.core.features.pathGenerator.infra.DefinePoseService;
import com.albevan.copilot.core.features.pathGenerator.infra.PathGeneratorViewParametersFactory;
import com.albevan.copilot.core.features.pathGenerator.infra.TestOptionProgramSender;
import com.albevan.copilot.core.features.pathGenerator.model.CoverageMode;
import com.albevan.copilot.core.features.pathGenerator.model.DimensionType;
import com.albevan.copilot.core.features.pathGenerator.model.MarginType;
import com.albevan.copilot.core.features.pathGenerator.model.PathEndingMode;
import com.albevan.copilot.core.features.pathGenerator.model.PathGeneratorModel;
import com.albevan.copilot.core.features.pathGenerator.model.PathGeneratorType;

import java.util.List;

/**
 * Guice keeps one instance per injector, so fields not cleared in onDeactivated, such as
 * _registered and _testProgramSent, carry over into the next activation.
 */
@Singleton
public class PathGeneratorPresenter implements PathOptionsUser, OffsetTypeModelChangedListener
{

    private final PathGeneratorViewParametersFactory _pathGeneratorViewParametersFactory;
    private final OffsetTypePresenter _offsetTypePresenter;
    private final NamedVariableProvider _namedVariableProvider;
    private PathGeneratorView _view;
    private PathGeneratorModel _model;
    private DefinePoseService _definePoseService;
    private CopilotLicenseService _copilotLicenseService;
    private TestOptionProgramSender _testOptionProgramSender;
    /**
     * True from a successful executeTestProgram until stopTestProgram; enableTestOption also
     * treats it as a standing request to keep test options on.
     */
    private boolean _testProgramSent;
    /**
     * Set only by updateLicenseView as licenseDetected && nodeRegistered; it starts false, so test
     * options stay disabled until a license update arrives.
     */
    private boolean _registered;
    /**
     * Captured at activation; nothing in this class changes it afterwards.
     */
    private boolean _posesAreDefined;

    @Inject
    public PathGeneratorPresenter(PathGeneratorViewParametersFactory pathGeneratorViewParametersFactory,
                                  OffsetTypePresenter offsetTypePresenter,
                                  NamedVariableProvider namedVariableProvider)
    {
        _pathGeneratorViewParametersFactory = pathGeneratorViewParametersFactory;
        _offsetTypePresenter = offsetTypePresenter;
        _namedVariableProvider = namedVariableProvider;
    }

    public void setView(PathGeneratorView pathGeneratorView)
    {
       _view = pathGeneratorView;
    }

    /**
     * Order matters: showPanelAccordingToPathOptionsType reads _model and _copilotLicenseService,
     * so both are stored first, and listeners are attached last, after the view has been filled
     * from the model, so that filling does not route back through the on... handlers.
     */
    public void onActivated(PathGeneratorModel model,
                            OffsetTypeModel offsetTypeModel,
                            OffsetTypeService offsetTypeService,
                            DefinePoseService definePoseService,
                            CopilotLicenseService copilotLicenseService,
                            TestOptionProgramSender testOptionProgramSender,
                            boolean posesAreDefined)
    {
        _testOptionProgramSender = testOptionProgramSender;
        _model = model;
        _definePoseService = definePoseService;
        _copilotLicenseService = copilotLicenseService;
        _posesAreDefined = posesAreDefined;
        showPanelAccordingToPathOptionsType();
        syncViewToModel();
        activateOffsetTypePresenter(offsetTypeModel, offsetTypeService);
        _view.attachListeners();
    }

    /**
     * Listeners come off before the offset-type presenter is deactivated; _definePoseService and
     * _posesAreDefined are left as they are.
     */
    public void onDeactivated()
    {
        _view.detachListeners();
        _offsetTypePresenter.detachOffsetTypeModelListener(this);
        _offsetTypePresenter.onDeactivated();
        _testOptionProgramSender = null;
        _model = null;
        _copilotLicenseService = null;
    }

    /**
     * Re-picks the panel, which falls back to offset-type selection when the new type is
     * UNDEFINED.
     */
    @Override
    public void setPathOptionsType(PathOptionsType type)
    {
        _model.setPathOptionsType(type);
        showPanelAccordingToPathOptionsType();
    }

    @Override
    public PathOptionsType getPathOptionsType()
    {
        return _model.getPathOptionsType();
    }

    @Override
    public void onRelativeStateChanged()
    {
        enableTestOptionsOnView(_offsetTypePresenter.isModelDefined());
    }

    /**
     * Example: licenseDetected true, nodeRegistered false gives _registered false, so the view
     * shows the error and test options are disabled.
     */
    public void updateLicenseView(boolean licenseDetected, boolean nodeRegistered)
    {
        _registered = licenseDetected && nodeRegistered;
        _view.setLicenseErrorViewVisibility(licenseDetected, nodeRegistered);
        enableTestOptionsOnView(_registered);
    }

    /**
     * The panel is switched before poses are added and the view is re-synced; unlike the six- and
     * nine-point handlers, this one also re-binds and refreshes the offset-type view.
     */
    public void onFourPointsSelected()
    {
        _model.setPathType(PathGeneratorType.FOUR_POINTS_HORIZONTAL);
        _view.showSelectedTypePanel(
                _model.getPathOptionsType(),
                PathGeneratorType.FOUR_POINTS_HORIZONTAL);
        _definePoseService.addDefinePoses(_model);
        syncViewToModel();
        syncOffsetTypeView();
    }

    public void onSixPointsSelected()
    {
        _model.setPathType(PathGeneratorType.SIX_POINTS_LINE);
        _view.showSelectedTypePanel(
                _model.getPathOptionsType(),
                PathGeneratorType.SIX_POINTS_LINE);
        _definePoseService.addDefinePoses(_model);
        syncViewToModel();
    }

    public void onNinePointsSelected()
    {
        _model.setPathType(PathGeneratorType.NINE_POINTS_HORIZONTAL);
        _view.showSelectedTypePanel(
                _model.getPathOptionsType(),
                PathGeneratorType.NINE_POINTS_HORIZONTAL);
        _definePoseService.addDefinePoses(_model);
        syncViewToModel();
    }

    public void onSetToolSpeed(Integer toolSpeed)
    {
        _model.setToolSpeed(toolSpeed);
    }

    public void onSetSpacing(Integer spacing)
    {
        _model.setSpacing(spacing);
    }

    public void onPerimeterSpeedChange(Integer perimeterSpeed)
    {
        _model.setPerimeterSpeed(perimeterSpeed);
    }

    public void onNumberOfPerimeterPassesChange(Integer numberOfPerimeterPasses)
    {
        _model.setNumberOfPerimeterPasses(numberOfPerimeterPasses);
    }

    public void onWeavingOptionChange(boolean weavingEnabled)
    {
        _model.setWeavingEnabled(weavingEnabled);
        _view.setWeavingParametersVisible(weavingEnabled);
    }

    public void onWeavingAngularVelocityChange(int weavingAngularVelocity)
    {
        _model.setWeavingAngularVelocity(weavingAngularVelocity);
    }

    public void onWeavingRadiusChange(int weavingRadius)
    {
        _model.setWeavingRadius(weavingRadius);
    }

    public void onWeavingBoundaryOffsetChange(int weavingBoundaryOffset)
    {
        _model.setWeavingBoundaryOffset(weavingBoundaryOffset);
    }

    public void onSetMarginValue(String sourceName, int marginValue)
    {
        _model.setMargin(sourceName, marginValue);
    }

    public void onSetVariableMarginName(String sourceName, String variableName)
    {
        _model.setVariableMarginName(sourceName, variableName);
        _view.updateMarginsComponentsAccordingToSelectedVariable(sourceName, variableName);
    }

    public void onMarginsTypeChange(String sourceName, MarginType marginType)
    {
        _view.setEnableFixedMargin(sourceName, marginType);
        _model.setMarginType(sourceName, marginType);
    }

    /**
     * The four-point setups also receive the model's current coverage mode; a type with no case
     * here, such as UNDEFINED, only updates the model.
     */
    public void setPathType(PathGeneratorType pathType)
    {
        _model.setPathType(pathType);


        switch(pathType)
        {
            case NINE_POINTS_HORIZONTAL:
                _view.setupNinePointsHorizontal();
                break;

            case NINE_POINTS_VERTICAL:
                _view.setupNinePointsVertical();
                break;

            case FOUR_POINTS_HORIZONTAL:
                _view.setupFourPointsHorizontal(_model.getCoverageMode());
                break;

            case FOUR_POINTS_VERTICAL:
                _view.setupFourPointsVertical(_model.getCoverageMode());
                break;

            case SIX_POINTS_LINE:
                _view.setupSixPointsLinear();
                break;

            case SIX_POINTS_CURVE:
                _view.setupSixPointsCurved();
                break;
        }
    }

    /**
     * This method and the next two each set one PathEndingMode and touch no view state.
     */
    public void forceEndPathOnOppositeSide()
    {
        _model.setPathEndingMode(PathEndingMode.FORCE_OPPOSITE_SIDE);
    }

    public void forceEndPathOnSameSide()
    {
        _model.setPathEndingMode(PathEndingMode.FORCE_SAME_SIDE);
    }

    public void forceSpacingBestFit()
    {
        _model.setPathEndingMode(PathEndingMode.SPACING_BEST_FIT);
    }

    /**
     * dimensionType must not be null because equals is called on it; the parameters show only for
     * DYNAMIC, while the image reflects whether either width or length is dynamic.
     */
    public void onDimensionWidthTypeChange(DimensionType dimensionType)
    {
        _model.setDimensionWidthType(dimensionType);
        _view.setDimensionWidthTypeParametersVisible(dimensionType.equals(DimensionType.DYNAMIC));
        _view.updateDimensionImage(areDynamicDimensionsUsed());
    }

    public void onDimensionLengthTypeChange(DimensionType dimensionType)
    {
        _model.setDimensionLengthType(dimensionType);
        _view.setDimensionLengthTypeParametersVisible(dimensionType.equals(DimensionType.DYNAMIC));
        _view.updateDimensionImage(areDynamicDimensionsUsed());
    }

    public void onDimensionWidthDynamicTeachedPartChange(int dimensionWidthDynamicTeachedPart)
    {
        _model.setDimensionWidthDynamicTeachedPart(dimensionWidthDynamicTeachedPart);
    }

    public void onDimensionLengthDynamicTeachedPartChange(int dimensionLengthDynamicTeachedPart)
    {
        _model.setDimensionLengthDynamicTeachedPart(dimensionLengthDynamicTeachedPart);
    }

    /**
     * Variable names are re-read on each change so the view checks the chosen variable against the
     * current list.
     */
    public void onDimensionWidthDynamicRuntimeVariableChange(String variable)
    {
        _model.setDimensionWidthDynamicRuntimeVariable(variable);
        List<String> variables = _namedVariableProvider.getVariablesNames();
        _view.updateDimensionsWidthComponentsAccordingToVariableState(variables, variable);
    }

    public void onDimensionLengthDynamicRuntimeVariableChange(String variable)
    {
        _model.setDimensionLengthDynamicRuntimeVariable(variable);
        List<String> variables = _namedVariableProvider.getVariablesNames();
        _view.updateDimensionsLengthComponentsAccordingToVariableState(variables, variable);
    }

    public void enableFeatureSelection(boolean enabled)
    {
        _offsetTypePresenter.enableFeatureSelection(enabled);
    }

    /**
     * The view is updated before the model; the image uses the model's current path type, and the
     * coverage mode is stored last.
     */
    public void updatePathCoverageView(CoverageMode coverageMode)
    {
        _view.updatePathCoverageOptions(coverageMode);
        updateEnabledOptions(coverageMode);
        _view.updatePathCoverageImage(coverageMode, _model.getPathType());
        _model.setCoverageMode(coverageMode);
    }

    /**
     * Once a test program has been sent the request counts as true, though the other conditions in
     * enableTestOptionsOnView still apply.
     */
    public void enableTestOption(boolean enable)
    {
        enableTestOptionsOnView(enable || _testProgramSent);
    }

    /**
     * When any margin or dimension is dynamic, no test is started and a warning is shown for each
     * kind in use; for example, a dynamic margin with static dimensions shows only the margins
     * warning.
     */
    public void executeTestProgram()
    {
        boolean dynamicMarginsUsed = isDynamicMarginsUsed();
        boolean dynamicDimensionsUsed = areDynamicDimensionsUsed();

        if (dynamicMarginsUsed || dynamicDimensionsUsed)
        {
            if (dynamicMarginsUsed) _view.showDynamicMarginsTestProgramWarning();
            if (dynamicDimensionsUsed) _view.showDynamicDimensionsTestProgramWarning();
            _testProgramSent = false;
            return;
        }

        _testOptionProgramSender.startTest();
        _testProgramSent = true;
    }

    /**
     * Calls stopTest only if this presenter started a test, so repeated stops do nothing.
     */
    public void stopTestProgram()
    {
        if (!_testProgramSent) return;

        _testOptionProgramSender.stopTest();
        _testProgramSent = false;
    }

    /**
     * A null coverageMode throws from the switch; any mode without its own case disables all
     * options.
     */
    private void updateEnabledOptions(CoverageMode coverageMode)
    {
        switch(coverageMode)
        {
            case SURFACE_ONLY:
                _view.enableSurfaceOnlyOptions();
                break;
            case PERIMETER_ONLY:
                _view.enablePerimeterOnlyOptions();
                break;
            case PERIMETER_AND_SURFACE:
                _view.setAllOptionsEnabled(true);
                break;
            default:
                _view.setAllOptionsEnabled(false);
                break;
        }
    }

    /**
     * An UNDEFINED options type returns early, so the license error view is not refreshed on that
     * path.
     */
    private void showPanelAccordingToPathOptionsType()
    {
        PathOptionsType pathOptionsType = _model.getPathOptionsType();
        if (pathOptionsType.equals(PathOptionsType.UNDEFINED))
        {
            _view.showOffsetTypeSelectionPanel();
            return;
        }
        showPanelAccordingToPathGeneratorType();
    }

    /**
     * The license error view is refreshed from the license service whenever a panel is chosen
     * here.
     */
    private void showPanelAccordingToPathGeneratorType()
    {
        PathGeneratorType pathGeneratorType = _model.getPathType();
        if (pathGeneratorType == PathGeneratorType.UNDEFINED)
        {
            _view.showTypeSelectionPanel();
        }
        else
        {
            _view.showSelectedTypePanel(_model.getPathOptionsType(), pathGeneratorType);
        }
        _view.setLicenseErrorViewVisibility(_copilotLicenseService.isCopilotLicensed(),
                                            _copilotLicenseService.isNodeStillRegistered());
    }

    /**
     * The model's selected runtime variables may be null, which the view interface allows for; the
     * coverage options are re-applied after setParameters.
     */
    private void syncViewToModel()
    {
        _view.setVariableMarginsNamesList(_namedVariableProvider.getVariablesNames());
        _view.setParameters(_pathGeneratorViewParametersFactory.fromModel(_model));
        updateEnabledOptions(_model.getCoverageMode());
        List<String> variables = _namedVariableProvider.getVariablesNames();
        _view.updateWidthDynamicRuntimeVariableList(variables, _model.getDimensionWidthDynamicRuntimeVariable());
        _view.updateLengthDynamicRuntimeVariableList(variables, _model.getDimensionLengthDynamicRuntimeVariable());
    }

    /**
     * The nested presenter gets its view from this view; this presenter listens only after the
     * nested presenter has been activated.
     */
    private void activateOffsetTypePresenter(OffsetTypeModel offsetTypeModel,
                                             OffsetTypeService offsetTypeService)
    {
        _offsetTypePresenter.setView(_view.getOffsetTypeView());
        _offsetTypePresenter.onActivated(offsetTypeModel, offsetTypeService);
        _offsetTypePresenter.attachOffsetTypeModelListener(this);
    }

    private void syncOffsetTypeView()
    {
        _offsetTypePresenter.setView(_view.getOffsetTypeView());
        _offsetTypePresenter.refreshView();
    }

    /**
     * Returns on the first DYNAMIC margin; an empty list gives false.
     */
    private boolean isDynamicMarginsUsed()
    {
        for(MarginType margin : _model.getMarginsTypes())
        {
            if (margin.equals(MarginType.DYNAMIC)) return true;
        }
        return false;
    }

    private boolean areDynamicDimensionsUsed()
    {
        return _model.getDimensionWidthType().equals(DimensionType.DYNAMIC)
            || _model.getDimensionLengthType().equals(DimensionType.DYNAMIC);
    }

    /**
     * All four conditions must hold; for example, a registered license with no poses defined still
     * disables test options.
     */
    private void enableTestOptionsOnView(boolean enable)
    {
        _view.setTestOptionsEnabled(enable && _posesAreDefined && _offsetTypePresenter.isModelDefined() && _registered);
    }
}
