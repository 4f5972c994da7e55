/*
 * Tests the palletizer presenter through Guice. The axis service, program check and digital inputs
 * are bound to mocks, and everything else is passed to onActivated. The mocked model converts
 * quantities by returning one of its two arguments, chosen by _displayUnitIndex, so a test
 * switches display unit systems by changing that index. Activation fills the dashboard and gives
 * the view a pattern designer presenter and two waypoint presenters. Those waypoint presenters,
 * fetched again from the injector, act on the waypoint models of the last activation. Warnings
 * guard changes that would invalidate a non-empty pattern, and the box count is reset when such a
 * change is accepted.
 */
package com.albevan.copilot.core.features.palletizer.gui;

import com.albevan.copilot.core.commons.features.definePose.infra.WaypointController;
import com.albevan.copilot.core.commons.features.definePose.model.WaypointModel;
import com.albevan.copilot.core.commons.gui.OpenViewOnMoveHereService;
import com.albevan.copilot.core.commons.linearAxis.*;
import com.albevan.copilot.core.commons.program.ProgramRunningCheck;
import com.albevan.copilot.core.features.palletizer.gui.dashboard.ConfigurationState;
import com.albevan.copilot.core.features.palletizer.gui.dto.*;
import com.albevan.copilot.core.features.palletizer.model.*;
import com.albevan.copilot.core.features.palletizer.service.PatternImportService;
import com.albevan.copilot.core.commons.pose.model.Point;
import com.albevan.measurement.Quantity;
import com.albevan.measurement.dimension.Length;
import com.albevan.measurement.unit.Units;
import com.albevan.robot.core.AlbevanPose;
import com.albevan.robot.core.Vector6D;
import com.albevan.robot.core.io.DigitalInputService;
import com.google.inject.*;
import org.junit.Before;
import org.junit.Test;
import org.mockito.ArgumentCaptor;
import org.mockito.invocation.InvocationOnMock;
import org.mockito.stubbing.Answer;

import java.util.*;

import static org.junit.Assert.*;
import static org.mockito.ArgumentMatchers.*;
import static org.mockito.Mockito.*;

public class PalletizerPresenterTest {
    private final LinearAxisService _axis = mock(LinearAxisService.class);
    private final ProgramRunningCheck _program = mock(ProgramRunningCheck.class);
    private final DigitalInputService _inputs = mock(DigitalInputService.class);
    private final PalletizerView _view = mock(PalletizerView.class);
    private final CustomPatternDesignerView _designerView = mock(CustomPatternDesignerView.class);
    private final PalletizerModel _model = mock(PalletizerModel.class);
    private final WaypointModel _pickup = mock(WaypointModel.class);
    private final WaypointModel _cornerOne = mock(WaypointModel.class);
    private final WaypointModel _cornerTwo = mock(WaypointModel.class);
    private final WaypointController _controller = mock(WaypointController.class);
    private final PalletizerConfigurationSharedModel _shared = mock(PalletizerConfigurationSharedModel.class);
    /**
     * Index of the argument the display-unit stub returns: 1 gives inch and pound, 0 gives
     * millimetre and kilogram, as the expected values show.
     */
    private int _displayUnitIndex = 1;
    private Injector _injector;
    private PalletizerPresenter _presenter;

    @Before
    public void setUp() {
        _injector = Guice.createInjector(new AbstractModule() {
            @Override
            protected void configure() {
                bind(LinearAxisService.class).toInstance(_axis);
                bind(ProgramRunningCheck.class).toInstance(_program);
                bind(DigitalInputService.class).toInstance(_inputs);
            }
        });
        // The field is read on every call, so changing it mid-test changes all later conversions.
        doAnswer(new Answer<Object>() {
            @Override
            public Object answer(InvocationOnMock invocation) {
                return invocation.getArgument(_displayUnitIndex);
            }
        }).when(_model).getDisplayUnitsAccordingToSystemOfMeasurement(any(), any());
        when(_view.getCustomPatternDesignerView()).thenReturn(_designerView);
        // Fixture sizes are whole inches: 254 mm is 10 in, 304.8 is 12, 508 is 20, 1016 is 40, 762
        // is 30 and 127 is 5.
        when(_model.getBoxHeight()).thenReturn(mm(254));
        when(_model.getBoxWidth()).thenReturn(mm(304.8));
        when(_model.getBoxLength()).thenReturn(mm(508));
        when(_model.getBoxWeight()).thenReturn(new Quantity<>(2.0, Units.KILOGRAM));
        when(_model.getPalletLength()).thenReturn(mm(1016));
        when(_model.getPalletWidth()).thenReturn(mm(762));
        when(_model.getPalletHeight()).thenReturn(mm(127));
        when(_model.getMovementStep()).thenReturn(mm(10));
        when(_model.getLabelOrientation()).thenReturn(Orientation.NO_ROTATION);
        // A mutable list holding only layer "A". Every pattern starts with no box positions, and
        // the must-execute and setup-acknowledged flags are true.
        when(_model.getLayerSequence()).thenReturn(new ArrayList<>(Collections.singletonList("A")));
        when(_model.getBoxPositions(anyString())).thenReturn(new ArrayList<BoxLayerPosition>());
        when(_model.mustExecuteBeforePallet()).thenReturn(true);
        when(_model.isRequiredSetupAcknowledged()).thenReturn(true);
        _presenter = _injector.getInstance(PalletizerPresenter.class);
        _presenter.setView(_view);
        _presenter.setSetWaypointListenerFactory(mock(SetWaypointListenerFactory.class));
    }

    private static Quantity<Length> mm(double value) {
        return new Quantity<>(value, Units.MILLIMETER);
    }

    /**
     * Builds expected inch values by converting the millimetre fixtures.
     */
    private static Quantity<Length> inch(Quantity<Length> quantity) {
        return quantity.convertTo(Units.INCH);
    }

    /**
     * Every activation passes the same models and controller, plus a fresh import service mock.
     */
    private void activate() {
        _presenter.onActivated(_model, _pickup, _cornerOne, _cornerTwo, _controller,
                mock(PatternImportService.class), _shared);
    }

    /**
     * Gives pattern "A" one box, which makes the invalidation warnings appear.
     */
    private void completePatternA() {
        when(_model.getBoxPositions("A")).thenReturn(Collections.singletonList(
                new BoxLayerPosition(new Point(0, 0), Orientation.NO_ROTATION)));
    }

    @Test
    public void injectedPresenterFillsDashboardInDisplayUnitsAndShowsItsOwnPatternDesigner() {
        // With the default index 1 the dashboard shows inch and pound values. For these fixtures
        // the pallet button is VALID while the box and pattern buttons are INVALID.
        when(_model.isFirstPalletActive()).thenReturn(true);
        activate();

        verify(_controller).removeListeners();
        verify(_view).showDashboardPanel(true);
        verify(_view).updatePalletButton(new PalletConfigurationDto(inch(mm(1016)), inch(mm(762)), inch(mm(127)), true, false),
                ConfigurationState.VALID);
        verify(_view).updateBoxButton(new BoxConfiguration(inch(mm(254)), inch(mm(304.8)), inch(mm(508)),
                new Quantity<>(2.0, Units.KILOGRAM).convertTo(Units.POUND), false), ConfigurationState.INVALID);
        verify(_view).updatePatternButton(Collections.singletonList("A"), ConfigurationState.INVALID);

        // The designer presenter handed to the view is captured so its effect on the designer view
        // from getCustomPatternDesignerView can be checked.
        ArgumentCaptor<CustomPatternDesignerPresenter> designer = ArgumentCaptor.forClass(CustomPatternDesignerPresenter.class);
        verify(_view).setPresenter(same(_presenter), any(BoxPickupWaypointPresenter.class),
                any(PalletsCornerWaypointPresenter.class), designer.capture());
        // Pallet scaling gets the raw millimetre values 1016 and 762, not display units. Adding a
        // box through the captured designer enables delete options on that designer view.
        _presenter.showPatternDesigner("A");
        verify(_designerView).updatePalletScaling(1016.0, 762.0);
        verify(_view).showPatternDesignerPanel("A", false);
        designer.getValue().addBox();
        verify(_designerView).setDeleteOptionsEnabled(true);
    }

    @Test
    public void panelsShowTheModelThroughTheDtoFactories() {
        when(_model.isBoxFinalOrientationLocked()).thenReturn(true);
        when(_model.getLabelOrientation()).thenReturn(Orientation.ROTATE_180_DEGREES);
        when(_model.getSpeedWithPayload()).thenReturn(1);
        when(_model.getSpeedWithoutPayload()).thenReturn(2);
        when(_model.getAccelerationWithPayload()).thenReturn(3);
        when(_model.getAccelerationWithoutPayload()).thenReturn(4);
        when(_model.getBoxPresenceInputName()).thenReturn("in1");
        when(_model.getAdditionalJsonParameters()).thenReturn("{}");
        when(_model.isDepalletizing()).thenReturn(true);
        when(_inputs.getInputsName()).thenReturn(Arrays.asList("in0", "in1"));
        when(_cornerTwo.isWaypointDefined()).thenReturn(true);
        // Index 0 switches every expected value to millimetre and kilogram.
        _displayUnitIndex = 0;
        activate();

        // Unstubbed waypoint mocks report undefined, so the box view is set up for no defined
        // pickup point. Only the second corner, stubbed as defined, enables its move button.
        _presenter.configureBoxViewFromDashboard();
        verify(_view).setBoxConfiguration(new BoxConfiguration(mm(254), mm(304.8), mm(508), new Quantity<>(2.0, Units.KILOGRAM), true));
        verify(_view).setBoxConfigurationImageFromOrientation(Orientation.ROTATE_180_DEGREES);
        verify(_view).configureBoxViewForDepalletizing();
        verify(_view).configureBoxViewForNoDefinedPickupPoint();
        verify(_view).showBoxConfigurationPanel();

        _presenter.configurePalletViewFromDashboard();
        verify(_view).setPalletConfiguration(new PalletConfigurationDto(mm(1016), mm(762), mm(127), false, false));
        verify(_view).setEnableMoveToPalletOneCornerPose(false);
        verify(_view).setEnableMoveToPalletTwoCornerPose(true);

        _presenter.configurePatternViewFromDashboard();
        verify(_view).setPatternConfiguration(new PatternConfigurationDto(Collections.singletonList("A")));
        verify(_view).showPatternConfigurationPanel(true, false);

        // The settings panel receives both input names and a DTO built from the stubbed motion
        // values 1, 2, 3 and 4, the box-presence input and the JSON parameters.
        _presenter.configureSettingsViewFromDashboard();
        verify(_view).configureSettings(Arrays.asList("in0", "in1"), new SettingsConfigurationDto(
                new MotionConfiguration(1, 2, 3, 4, false), "in1", false, false, false, true, false, "{}"));
        verify(_view).showSettingsPanel();
    }

    @Test
    public void warningsGuardBoxPalletPatternAndModeChangesAndAcceptingFlagsOneReset() {
        // While pattern "A" is empty, configuring the box, pallet and pattern views shows no
        // invalidation warning.
        activate();
        _presenter.configureBoxViewFromDashboard();
        _presenter.configurePalletViewFromDashboard();
        _presenter.configurePatternViewFromDashboard();
        verify(_view, never()).showInvalidateByBoxWarning();
        verify(_view, never()).showInvalidateByPalletWarning();

        // Once "A" has a box, the box warning appears and the mock declines it (false), so the box
        // panel is not shown again. The pattern panel still opens without a warning, and a later
        // box height save resets nothing.
        completePatternA();
        _presenter.configureBoxViewFromDashboard();
        _presenter.configurePatternViewFromDashboard();
        verify(_view).showInvalidateByBoxWarning();
        verify(_view, times(1)).showBoxConfigurationPanel();
        verify(_view, times(2)).showPatternConfigurationPanel(anyBoolean(), anyBoolean());
        _presenter.saveBoxHeight(1);
        verify(_model, never()).setCurrentBoxCount(anyInt());

        // Accepting the pallet warning opens the panel and flags a reset, so the two following
        // pallet saves reset the box count once in total.
        when(_view.showInvalidateByPalletWarning()).thenReturn(true);
        _presenter.configurePalletViewFromDashboard();
        verify(_view, times(2)).showPalletConfigurationPanel();
        _presenter.saveFirstPalletActive(true);
        _presenter.saveSecondPalletActive(true);
        verify(_model, times(1)).setCurrentBoxCount(0);

        // With mustExecuteBeforePallet false, opening the pattern view warns about a sequence
        // change, and the declined warning keeps the pattern panel count at two.
        when(_model.mustExecuteBeforePallet()).thenReturn(false);
        _presenter.configurePatternViewFromDashboard();
        verify(_view).showInvalidateByPatternSequenceChangeWarning();
        verify(_view, times(2)).showPatternConfigurationPanel(anyBoolean(), anyBoolean());

        // A declined mode warning resets the view's selection to false and leaves the model
        // untouched. An accepted one resets the count again, stores depalletizing and updates the
        // settings.
        _presenter.saveIsDepalletizing(true);
        verify(_view).setSelectedPalletizerMode(false);
        verify(_model, never()).setDepalletizing(anyBoolean());
        when(_view.showInvalidateByPalletizerModeWarning()).thenReturn(true);
        _presenter.saveIsDepalletizing(true);
        verify(_model, times(2)).setCurrentBoxCount(0);
        verify(_model).setDepalletizing(true);
        verify(_view).updateSettingsAccordingToPalletizerMode(true);
    }

    @Test
    public void savedValuesUseTheDisplayUnitAndFootprintChangesInvalidateNonEmptyPatterns() {
        // Height, pallet height and weight saves store the typed number in inch or pound and
        // invalidate nothing.
        activate();
        completePatternA();
        when(_model.isPatternInvalidated("B")).thenReturn(true);
        _presenter.saveBoxHeight(5);
        _presenter.savePalletHeight(6);
        _presenter.saveBoxWeight(3);
        verify(_model).setBoxHeight(new Quantity<>(5.0, Units.INCH));
        verify(_model).setPalletHeight(new Quantity<>(6.0, Units.INCH));
        verify(_model).setBoxWeight(new Quantity<>(3.0, Units.POUND));
        verify(_model, never()).setPatternInvalidated(anyString(), anyBoolean());

        // A length change invalidates the non-empty pattern "A" and clears the flag on "B", whose
        // box list is empty.
        _presenter.saveBoxLength(10);
        verify(_model).setBoxLength(new Quantity<>(10.0, Units.INCH));
        verify(_model).setPatternInvalidated("A", true);
        verify(_model).setPatternInvalidated("B", false);

        // Index 0 makes the same kind of save store millimetres: 800 becomes 800 mm.
        _displayUnitIndex = 0;
        _presenter.savePalletWidth(800);
        verify(_model).setPalletWidth(mm(800));
    }

    @Test
    public void axisChecksFollowBaseTypeInstallationBrakeAndHoming() {
        // Readiness needs the connected base to match the installation: a linear axis with a
        // linear-axis installation, or an adjustable stand without one. Each mismatch shows the
        // wrong-model popup, and an unscanned base (NONE) shows its own popup. An unhomed axis or
        // a DISABLED drive shows the matching error.
        activate();
        when(_axis.getLinearAxisDriveStatus()).thenReturn(AxisStatus.STAND_STILL);
        when(_axis.isHomed()).thenReturn(true);
        assertAxisReady(PalletizerBaseType.LINEAR_AXIS, true, true);
        assertAxisReady(PalletizerBaseType.ADJUSTABLE_STAND, false, true);
        assertAxisReady(PalletizerBaseType.LINEAR_AXIS, false, false);
        assertAxisReady(PalletizerBaseType.ADJUSTABLE_STAND, true, false);
        verify(_view, times(2)).showWrongModelInInstallationPopup();
        assertAxisReady(PalletizerBaseType.NONE, true, false);
        verify(_view).showPalletizerBaseNotScannedPopup();
        when(_axis.isHomed()).thenReturn(false);
        assertAxisReady(PalletizerBaseType.LINEAR_AXIS, true, false);
        when(_axis.getLinearAxisDriveStatus()).thenReturn(AxisStatus.DISABLED);
        assertAxisReady(PalletizerBaseType.LINEAR_AXIS, true, false);
        verify(_view).showAxisNotHomedError();
        verify(_view).showAxisBrakeNotReleasedError();

        // A running program blocks both moving and stopping with the program-running error. Once
        // the program stops, a ready adjustable stand still cannot move towards the pickup point
        // and gets the no-linear-axis popup, so the axis is never moved or stopped.
        when(_program.isProgramRunning()).thenReturn(true);
        _presenter.moveAxisTowardsBoxPickupPoint();
        _presenter.stopAxisMovement();
        verify(_view).showProgramRunningError();
        when(_program.isProgramRunning()).thenReturn(false);
        assertAxisReady(PalletizerBaseType.ADJUSTABLE_STAND, false, true);
        _presenter.moveAxisTowardsBoxPickupPoint();
        verify(_view).showNoLinearAxisConnectedPopup();
        verify(_axis, never()).move(anyDouble());
        verify(_axis, never()).stopMovement();

        // Without a linear axis, recording stores the linear axis as unused and the adjustable
        // stand height (1200) as the pickup position.
        when(_shared.isPalletizerModelWithLinearAxis()).thenReturn(false);
        when(_shared.getPalletizerAdjustableStandHeight()).thenReturn(AdjustableStandHeight.fromValue(1200).getHeightValue());
        _presenter.recordPickupPointAxisPosition();
        verify(_model).setLinearAxisUsed(false);
        verify(_model).setPickupPointAxisPosition(1200);
        when(_pickup.isWaypointDefined()).thenReturn(true);
        // The stored 1150.7 reaches the view as 1150: the fraction is dropped, not rounded up to
        // 1151.
        when(_model.getPickupPointAxisPosition()).thenReturn(1150.7);
        _presenter.onWaypointSetCallback();
        verify(_view).configureBoxViewForPedestalProgram(1150, true);
        // 1225 is not an accepted stand height, so fromValue throws.
        try {
            AdjustableStandHeight.fromValue(1225);
            fail();
        } catch (IllegalArgumentException expected) {
        }
    }

    /**
     * Sets the reported base type and the installation flag, then asserts what verifyAxisIsReady
     * returns.
     */
    private void assertAxisReady(PalletizerBaseType type, boolean linearAxisInstallation, boolean ready) {
        when(_axis.getConnectedPalletizerBaseType()).thenReturn(type);
        when(_shared.isPalletizerModelWithLinearAxis()).thenReturn(linearAxisInstallation);
        assertEquals(ready, _presenter.verifyAxisIsReady());
    }

    @Test
    public void waypointPresentersActOnTheModelsOfTheLastActivation() {
        AlbevanPose pose = new AlbevanPose(1, 2, 3, 0, 0, 0);
        Vector6D joints = new Vector6D(1, 2, 3, 4, 5, 6);
        when(_pickup.isWaypointDefined()).thenReturn(true);
        when(_pickup.getPose()).thenReturn(pose);
        when(_pickup.getJointPositions()).thenReturn(joints);
        activate();
        _presenter.configureBoxViewFromDashboard();
        _presenter.configurePalletViewFromDashboard();

        // A fresh lookup of the pickup presenter sees the pickup waypoint as defined and moves to
        // its pose and joints through the controller, so it shares the activated models.
        BoxPickupWaypointPresenter pickup = _injector.getInstance(BoxPickupWaypointPresenter.class);
        assertTrue(pickup.isWaypointSet());
        pickup.onMoveToPoint();
        verify(_controller).moveRobotToWaypoint(pose, joints);

        // Choosing corner one (true) sends the next waypoint to the first corner model, and
        // resetting corner two writes a zero pose and zero joints. Moving to the undefined second
        // corner adds no move, leaving one move in total.
        PalletsCornerWaypointPresenter corners = _injector.getInstance(PalletsCornerWaypointPresenter.class);
        corners.onAddPalletCornerWaypoint(true);
        verify(_controller).showWaypointSelectionView();
        corners.onSetWaypoint(pose, joints);
        verify(_cornerOne).setWaypoint(pose, joints);
        corners.resetPalletCornerPose(false);
        verify(_cornerTwo).setWaypoint(AlbevanPose.zero(), Vector6D.zero());
        corners.onMoveToCornerPoint(false);
        verify(_controller, times(1)).moveRobotToWaypoint(any(AlbevanPose.class), any(Vector6D.class));
    }

    @Test
    public void moveHerePanelIsRestoredOnceOnTheNextActivation() {
        // Recording the last visible panel twice still restores it only once: of the two
        // activations, one shows that panel and the other shows the dashboard.
        OpenViewOnMoveHereService moveHere = _injector.getInstance(OpenViewOnMoveHereService.class);
        MoveHereUsedPanel panel = mock(MoveHereUsedPanel.class);
        moveHere.setPresenter(_presenter);
        moveHere.setPanel(panel);
        moveHere.updateLastVisiblePanel();
        moveHere.updateLastVisiblePanel();
        activate();
        activate();
        verify(_view).showLastVisiblePanel(panel);
        verify(_view, times(1)).showDashboardPanel(anyBoolean());
    }
}
