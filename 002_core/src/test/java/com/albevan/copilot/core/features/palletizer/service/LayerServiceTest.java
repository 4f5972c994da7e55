/*
 * Exercises LayerService and PalletizerDomainFactory against a mocked PalletizerModel. The service
 * resizes and edits the model's layer sequence. It decides completeness and whether a pattern
 * needs an update from which patterns the sequence uses, whether each has box positions and
 * whether each is invalidated. The factory copies model values into box, pallet and pickup
 * configurations. The sequence and pattern helpers restub the model, so each check sees only the
 * state set just before it.
 */
package com.albevan.copilot.core.features.palletizer.service;

import com.albevan.copilot.core.commons.features.definePose.model.WaypointModel;
import com.albevan.copilot.core.commons.pose.model.JointsPositionWithSeventhAxis;
import com.albevan.copilot.core.commons.pose.model.Point;
import com.albevan.copilot.core.features.palletizer.model.*;
import com.albevan.measurement.Quantity;
import com.albevan.measurement.dimension.Length;
import com.albevan.measurement.unit.Units;
import com.albevan.robot.core.AlbevanPose;
import com.albevan.robot.core.Vector6D;
import org.junit.Test;

import java.util.*;

import static org.junit.Assert.*;
import static org.mockito.ArgumentMatchers.*;
import static org.mockito.Mockito.*;

public class LayerServiceTest {
    private final PalletizerModel _model = mock(PalletizerModel.class);
    private final LayerService _service = new LayerService();

    /**
     * Wrapping in an ArrayList gives the service a resizable list, since Arrays.asList alone
     * cannot grow or shrink.
     */
    private void sequence(String... patterns) {
        when(_model.getLayerSequence()).thenReturn(new ArrayList<>(Arrays.asList(patterns)));
    }

    /**
     * A used pattern counts as filled when it has at least one box, and the single box at the
     * origin is enough.
     */
    private void pattern(String name, boolean empty) {
        when(_model.getBoxPositions(name)).thenReturn(empty ? Collections.<BoxLayerPosition>emptyList()
                : Collections.singletonList(new BoxLayerPosition(new Point(0, 0), Orientation.NO_ROTATION)));
    }

    private static Quantity<Length> mm(double value) {
        return new Quantity<>(value, Units.MILLIMETER);
    }

    @Test
    public void layerSequenceFollowsTheLayerCountAndUsedPatternsDecideCompleteness() {
        sequence("A", "B", "C");
        // Growing from 3 layers to 5 appends two layers of A, the sequence's first pattern, and
        // the count is written separately.
        _service.setNumberOfLayers(5, _model);
        verify(_model).setNumberOfLayers(5);
        verify(_model).setLayerSequence(Arrays.asList("A", "B", "C", "A", "A"));
        // The model is restubbed so shrinking starts again from three layers, and going to 2 keeps
        // the first two entries.
        sequence("A", "B", "C");
        _service.setNumberOfLayers(2, _model);
        verify(_model).setLayerSequence(Arrays.asList("A", "B"));
        sequence("A", "B");
        _service.setNumberOfLayers(2, _model);
        // Layer indexes start at 0, so index 1 turns [A, B] into [A, A].
        _service.setPatternForLayer("A", 1, _model);
        verify(_model).setLayerSequence(Arrays.asList("A", "A"));
        // Only three sequence writes happen: the grow, the shrink and the pattern change. Setting
        // 2 layers on a 2-layer sequence writes nothing.
        verify(_model, times(3)).setLayerSequence(anyList());

        sequence();
        // An empty sequence is never complete.
        assertFalse(_service.areUsedPatternsComplete(_model));
        sequence("A", "B", "A");
        pattern("A", false);
        pattern("B", true);
        // A is used twice and has a box, but the used pattern B is empty, so the set stays
        // incomplete until B gets a box.
        assertFalse(_service.areUsedPatternsComplete(_model));
        pattern("B", false);
        assertTrue(_service.areUsedPatternsComplete(_model));

        when(_model.getBoxHeight()).thenReturn(mm(1));
        when(_model.getBoxWidth()).thenReturn(mm(2));
        when(_model.getBoxLength()).thenReturn(mm(3));
        when(_model.getBoxWeight()).thenReturn(new Quantity<>(4.0, Units.KILOGRAM));
        when(_model.getPalletHeight()).thenReturn(mm(5));
        when(_model.getPalletWidth()).thenReturn(mm(6));
        when(_model.getPalletLength()).thenReturn(mm(7));
        PalletizerDomainFactory factory = new PalletizerDomainFactory();
        // The constructor arguments follow height, width, length and weight, as the stubbed values
        // 1 to 4 show.
        assertEquals(new BoxConfiguration(mm(1), mm(2), mm(3), new Quantity<>(4.0, Units.KILOGRAM), false),
                factory.boxConfigurationFromModel(_model));
        PalletConfiguration pallet = factory.palletConfigurationFromModel(_model);
        assertEquals(Arrays.asList(mm(5), mm(6), mm(7)), Arrays.asList(pallet.getHeight(), pallet.getWidth(), pallet.getLength()));
        assertTrue(pallet.getLayers().isEmpty());
        // Each call builds a fresh, empty layer list, so two pallet configurations never share
        // one.
        assertNotSame(pallet.getLayers(), factory.palletConfigurationFromModel(_model).getLayers());

        WaypointModel waypoint = mock(WaypointModel.class);
        Vector6D joints = new Vector6D(1, 2, 3, 4, 5, 6);
        when(waypoint.getJointPositions()).thenReturn(joints);
        when(waypoint.getPose()).thenReturn(AlbevanPose.zero());
        when(_model.getPickupPointAxisPosition()).thenReturn(1250.0);
        // The stored axis position is divided by 1000, so 1250.0 becomes 1.25 in the pickup
        // joints.
        assertEquals(new JointsPositionWithSeventhAxis(joints, 1.25),
                factory.boxPickupConfigurationFromModel(waypoint, _model).getPickupPointJoints());
    }

    @Test
    public void invalidationIsWrittenOnChangeOnlyAndUpdatesAreNeededForUsedPatternsOnly() {
        // The flag is written only when it changes: the mock reports false, so setting false
        // writes nothing while setting true does.
        _service.setPatternInvalidated("A", false, _model);
        verify(_model, never()).setPatternInvalidated(anyString(), anyBoolean());
        _service.setPatternInvalidated("A", true, _model);
        verify(_model).setPatternInvalidated("A", true);

        sequence("A", "A");
        pattern("A", false);
        pattern("B", true);
        when(_model.isPatternInvalidated("B")).thenReturn(true);
        // B is invalidated but does not appear in the sequence [A, A], so it counts neither as an
        // invalidated used pattern nor as needing an update.
        assertFalse(_service.hasInvalidatedUsedPattern(_model));
        assertFalse(_service.isPatternUpdateNeeded("B", _model));
        assertFalse(_service.isPatternUpdateNeeded("A", _model));
        when(_model.isPatternInvalidated("A")).thenReturn(true);
        assertTrue(_service.hasInvalidatedUsedPattern(_model));
        // Once the used pattern A is invalidated, it needs an update.
        assertTrue(_service.isPatternUpdateNeeded("A", _model));
        when(_model.isPatternInvalidated("A")).thenReturn(false);
        pattern("A", true);
        // A used pattern with no boxes needs an update even when it is not invalidated.
        assertTrue(_service.isPatternUpdateNeeded("A", _model));
        try {
            // Index 2 is past the end of the two-entry sequence, and the exception reaches the
            // caller.
            _service.setPatternForLayer("B", 2, _model);
            fail();
        } catch (IndexOutOfBoundsException expected) {
        }
    }
}
