/*
 * Exercises the custom pattern designer presenter against a mocked palletizer model, import
 * service and view. The model returns fresh copies of the saved positions for layer "A", so the
 * presenter edits its own displayable boxes and can compare them with what was saved. activate()
 * captures the box list handed to the view. The presenter keeps changing that same list, so
 * deletions, imports and added boxes all show up in the captured reference. Saving skips the write
 * when the boxes are back at their saved places.
 */
package com.albevan.copilot.core.features.palletizer.gui;

import com.albevan.copilot.core.commons.pose.model.Point;
import com.albevan.copilot.core.features.palletizer.model.*;
import com.albevan.copilot.core.features.palletizer.service.PatternImportService;
import com.albevan.measurement.Quantity;
import com.albevan.measurement.dimension.Length;
import com.albevan.measurement.unit.Units;
import com.google.inject.Guice;
import org.junit.Before;
import org.junit.Test;
import org.mockito.ArgumentCaptor;
import org.mockito.invocation.InvocationOnMock;
import org.mockito.stubbing.Answer;

import java.util.*;

import static org.junit.Assert.*;
import static org.mockito.ArgumentMatchers.*;
import static org.mockito.Mockito.*;

public class CustomPatternDesignerPresenterTest {
    private final CustomPatternDesignerView _view = mock(CustomPatternDesignerView.class);
    private final PalletizerModel _model = mock(PalletizerModel.class);
    private final PatternImportService _import = mock(PatternImportService.class);
    /**
     * Positions the model reports as saved for layer "A"; activate() fills this list before
     * activation.
     */
    private final List<BoxLayerPosition> _saved = new ArrayList<>();
    private CustomPatternDesignerPresenter _presenter;

    @Before
    public void setUp() {
        // The display-unit lookup echoes its second argument, so whichever unit the presenter
        // offers second is shown; the movement-step test shows that this is inch.
        doAnswer(new Answer<Object>() {
            @Override
            public Object answer(InvocationOnMock invocation) {
                return invocation.getArgument(1);
            }
        }).when(_model).getDisplayUnitsAccordingToSystemOfMeasurement(any(), any());
        // Copies each saved position on every call, so changes to the presenter's boxes never
        // reach the list used for comparison.
        when(_model.getBoxPositions("A")).thenAnswer(new Answer<List<BoxLayerPosition>>() {
            @Override
            public List<BoxLayerPosition> answer(InvocationOnMock invocation) {
                List<BoxLayerPosition> copy = new ArrayList<>();
                for (BoxLayerPosition position : _saved) {
                    copy.add(new BoxLayerPosition(position.getTopLeftCornerLocation(), position.getBoxOrientation()));
                }
                return copy;
            }
        });
        // Box footprint is 400 x 300 mm and the pallet is 1200 x 1000 mm; the tests pass 1200 and
        // 1000 as the move bounds.
        when(_model.getBoxLength()).thenReturn(mm(400));
        when(_model.getBoxWidth()).thenReturn(mm(300));
        when(_model.getBoxHeight()).thenReturn(mm(200));
        when(_model.getBoxWeight()).thenReturn(new Quantity<>(1.0, Units.KILOGRAM));
        when(_model.getPalletLength()).thenReturn(mm(1200));
        when(_model.getPalletWidth()).thenReturn(mm(1000));
        // 25.4 mm is one inch, so the step shows as 1.0 in the inch display unit.
        when(_model.getMovementStep()).thenReturn(mm(25.4));
        when(_model.mustExecuteBeforePallet()).thenReturn(true);
        // The scale the view returns is the argument the presenter gives to the import service,
        // which is why importPattern is stubbed for 0.5.
        when(_view.updatePalletScaling(anyDouble(), anyDouble())).thenReturn(0.5);
        when(_view.isPatternValid()).thenReturn(true);
        _presenter = Guice.createInjector().getInstance(CustomPatternDesignerPresenter.class);
        _presenter.setView(_view);
    }

    private static Quantity<Length> mm(double value) {
        return new Quantity<>(value, Units.MILLIMETER);
    }

    private static BoxLayerPosition position(double x, double y, Orientation orientation) {
        return new BoxLayerPosition(new Point(x, y), orientation);
    }

    /**
     * Saved positions are added before activation so the model stub can serve them; the returned
     * list is the same list the view was given, and it keeps changing afterwards.
     */
    private List<DisplayableBox> activate(BoxLayerPosition... saved) {
        _saved.addAll(Arrays.asList(saved));
        _presenter.onActivated(_model, _import, "A");
        @SuppressWarnings("unchecked")
        ArgumentCaptor<List<DisplayableBox>> boxes = ArgumentCaptor.forClass(List.class);
        verify(_view).updateDisplayableBoxes(boxes.capture());
        return boxes.getValue();
    }

    @Test
    public void patternBackAtItsSavedPlacesIsUnchangedAndAMovedOneIsSavedWithAPalletReset() {
        // Activation selects the last box. Moving box 0 right and back left by 100 returns it to
        // its saved place, so the save writes nothing and only disables autosave.
        List<DisplayableBox> boxes = activate(position(0, 0, Orientation.NO_ROTATION), position(400, 0, Orientation.ROTATE_90_DEGREES));
        assertEquals(2, boxes.size());
        verify(_view).setSelectedBoxLocation(boxes.get(1));
        boxes.get(0).moveBox(MovementDirection.RIGHT, 100, 1200, 1000);
        boxes.get(0).moveBox(MovementDirection.LEFT, 100, 1200, 1000);
        _presenter.saveBoxPositions();
        verify(_model, never()).setBoxPositions(anyString(), anyList());
        verify(_view).disableAutosave();

        // Moving down by 50 gives y = 50. Box 0 is saved at (0, 50) beside the untouched second
        // box, the box count is reset to 0 and no invalidation flag is written.
        when(_model.mustExecuteBeforePallet()).thenReturn(false);
        boxes.get(0).moveBox(MovementDirection.DOWN, 50, 1200, 1000);
        _presenter.saveBoxPositions();
        verify(_model).setBoxPositions("A", Arrays.asList(position(0, 50, Orientation.NO_ROTATION),
                position(400, 0, Orientation.ROTATE_90_DEGREES)));
        verify(_model).setCurrentBoxCount(0);
        verify(_model, never()).setPatternInvalidated(anyString(), anyBoolean());
    }

    @Test
    public void aClickSelectsTheTopMostBoxUnlessItIsInsideTheSelectedOne() {
        List<DisplayableBox> boxes = activate(position(0, 0, Orientation.NO_ROTATION),
                position(200, 0, Orientation.NO_ROTATION), position(800, 600, Orientation.NO_ROTATION));
        // Of the four clicks, two change the selection, once to box 0 and once to box 1; the third
        // selection call overall is the one made on activation.
        _presenter.selectTopMostBox(new Point(150, 50));
        _presenter.selectTopMostBox(new Point(50, 50));
        _presenter.selectTopMostBox(new Point(150, 50));
        _presenter.selectTopMostBox(new Point(599, 10));
        verify(_view).setSelectedBoxLocation(boxes.get(1));
        verify(_view).setSelectedBoxLocation(boxes.get(0));
        verify(_view, times(3)).setSelectedBoxLocation(any(DisplayableBox.class));

        DisplayableBox second = boxes.get(1);
        // Deleting leaves two boxes in the shared list, and the view is again given the box that
        // was second before the deletion.
        _presenter.deleteSelectedBox();
        verify(_view, times(2)).setSelectedBoxLocation(second);
        // Without approval the pattern is kept. After approval the list is emptied, the selection
        // is cleared with null and delete options are disabled. A move with nothing selected then
        // never reaches the view.
        _presenter.deletePattern();
        assertEquals(2, boxes.size());
        when(_view.isPatternDeletionApproved()).thenReturn(true);
        _presenter.deletePattern();
        assertTrue(boxes.isEmpty());
        verify(_view).setSelectedBoxLocation(null);
        verify(_view).setDeleteOptionsEnabled(false);
        _presenter.startMoving(MovementDirection.UP);
        verify(_view, never()).startMoving(any(MovementDirection.class), anyDouble());

        // An invalid pattern is still saved, as an empty list, and layer "A" is marked
        // invalidated.
        when(_view.isPatternValid()).thenReturn(false);
        _presenter.saveBoxPositions();
        verify(_model).setBoxPositions("A", Collections.<BoxLayerPosition>emptyList());
        verify(_model).setPatternInvalidated("A", true);
    }

    @Test
    public void movementStepIsShownInDisplayUnitsAndSentToTheViewInMillimetres() {
        // The import yields one box at (10, 10) only when it is called with the 0.5 scale.
        when(_import.importPattern(0.5)).thenReturn(Collections.singletonList(position(10, 10, Orientation.NO_ROTATION)));
        List<DisplayableBox> boxes = activate();
        ArgumentCaptor<Quantity> step = ArgumentCaptor.forClass(Quantity.class);
        // The 25.4 mm step reaches the view as 1.0 inch, and movement options start disabled when
        // there are no saved boxes.
        verify(_view).setMovementStep(step.capture());
        assertSame(Units.INCH, step.getValue().getUnit());
        assertEquals(1.0, step.getValue().getValue(), 1e-9);
        verify(_view).setMovementOptionsEnabled(false);

        _presenter.importPattern();
        // The imported box comes first and the added box is appended after it at (0, 0) with no
        // rotation.
        _presenter.addBox();
        assertEquals(Arrays.asList(position(10, 10, Orientation.NO_ROTATION), position(0, 0, Orientation.NO_ROTATION)),
                Arrays.asList(boxes.get(0).getBoxLayerPosition(), boxes.get(1).getBoxLayerPosition()));
        // Moves use the step in millimetres (25.4), while a step typed in the display unit is
        // stored as 0.5 inch.
        _presenter.startMoving(MovementDirection.LEFT);
        verify(_view).startMoving(MovementDirection.LEFT, 25.4);
        _presenter.setMovementStepInModel(0.5);
        verify(_model).setMovementStep(new Quantity<>(0.5, Units.INCH));
    }
}
