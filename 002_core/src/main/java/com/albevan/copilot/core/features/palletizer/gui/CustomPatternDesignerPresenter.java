package com.albevan.copilot.core.features.palletizer.gui;

import com.albevan.copilot.core.commons.pose.model.Point;
import com.albevan.copilot.core.features.palletizer.model.BoxConfiguration;
import com.albevan.copilot.core.features.palletizer.model.BoxLayerPosition;
import com.albevan.copilot.core.features.palletizer.model.DisplayableBox;
import com.albevan.copilot.core.features.palletizer.model.MovementDirection;
import com.albevan.copilot.core.features.palletizer.model.Orientation;
import com.albevan.copilot.core.features.palletizer.model.PalletizerModel;
import com.albevan.copilot.core.features.palletizer.model.RotationDirection;
import com.albevan.copilot.core.features.palletizer.service.BoxConfigurationFactory;
import com.albevan.copilot.core.features.palletizer.service.LayerService;
import com.albevan.copilot.core.features.palletizer.service.PalletStateService;
import com.albevan.copilot.core.features.palletizer.service.PatternImportService;
import com.albevan.measurement.Quantity;
import com.albevan.measurement.dimension.Length;
import com.albevan.measurement.unit.Unit;
import com.albevan.measurement.unit.Units;
import com.google.inject.Inject;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * Presenter that handles Box positioning view interactions
 *
 */
public class CustomPatternDesignerPresenter {

    private final PalletStateService _palletStateService;
    private final LayerService _layerService;
    private final BoxConfigurationFactory _boxConfigurationFactory;
    /**
     * List order is the drawing order: selection searches from the end, so the last box counts as
     * the top one.
     */
    private List<DisplayableBox> _boxes;
    private DisplayableBox _selectedBox;
    private CustomPatternDesignerView _view;
    private PalletizerModel _model;
    private BoxConfiguration _boxConfiguration;
    /**
     * Pallet scale returned by the view in onActivated; used for hit tests and pattern import.
     */
    private double _scale;
    private PatternImportService _patternImportService;
    private String _patternName;

    /**
     * Constructor
     *
     * @param palletStateService     pallet state service
     * @param layerService           layer service
     * @param boxConfigurationFactory box configuration factory
     */
    @Inject
    public CustomPatternDesignerPresenter(PalletStateService palletStateService,
                                          LayerService layerService,
                                          BoxConfigurationFactory boxConfigurationFactory) {
        _palletStateService = palletStateService;
        _boxes = new ArrayList<>();
        _layerService = layerService;
        _boxConfigurationFactory = boxConfigurationFactory;
    }

    /**
     * Sets the pattern designer view
     *
     * @param view the view
     */
    public void setView(CustomPatternDesignerView view) {
        _view = view;
    }

    /**
     * Called when the user opens the view
     *
     * @param model                the palletizer model
     * @param patternImportService Manages pattern importing
     * @param patternName          the name of the pattern selected
     */
    public void onActivated(PalletizerModel model, PatternImportService patternImportService, String patternName) {
        // setView must come first. The box configuration is built before initializeBoxes because
        // every DisplayableBox is created from it.
        _model = model;
        _patternImportService = patternImportService;
        _patternName = patternName;
        _boxConfiguration = _boxConfigurationFactory.fromModel(_model, Units.MILLIMETER, Units.GRAM);
        _scale = _view.updatePalletScaling(_model.getPalletLength().convertTo(Units.MILLIMETER).getValue(),
                _model.getPalletWidth().convertTo(Units.MILLIMETER).getValue());
        setMovementStepInView();
        _view.stopMoving();
        configureLabels();
        initializeBoxes();
    }

    /**
     * Adds a box to the pattern
     */
    public void addBox() {
        // New boxes start at the origin with no rotation.
        BoxLayerPosition boxPosition = new BoxLayerPosition(new Point(0.0,0.0), Orientation.NO_ROTATION);
        addBoxes(Collections.singletonList(boxPosition));
    }

    /**
     * Adds boxes to the pattern
     *
     * @param boxes the boxes to be added
     */
    public void addBoxes(List<BoxLayerPosition> boxes) {
        for (BoxLayerPosition boxPosition : boxes) {
            _boxes.add(new DisplayableBox(_boxConfiguration, boxPosition));
        }
        // The last added box becomes selected; when the list is still empty, the selection is
        // cleared and the delete and move options are disabled. Autosave is enabled even if
        // nothing was added.
        if (!_boxes.isEmpty()) {
            setSelectedBox(getLastBox());
            _view.setDeleteOptionsEnabled(true);
            _view.setMovementOptionsEnabled(true);
        } else {
            setSelectedBox(null);
            disableCustomPatternButtons();
        }
        _view.updateDisplayableBoxes(_boxes);
        _view.enableAutosave();
    }

    /**
     * Starts moving the selected box
     *
     * @param direction the box movement direction
     */
    public void startMoving(MovementDirection direction) {
        // No-op without a selection; the step is always passed in millimetres, whatever the
        // display unit.
        if (_selectedBox != null) {
            _view.startMoving(direction, _model.getMovementStep().convertTo(Units.MILLIMETER).getValue());
        }
    }

    /**
     * Stops moving the selected box
     */
    public void stopMoving() {
        _view.stopMoving();
        _view.enableAutosave();
    }

    /**
     * Rotates the selected box
     *
     * @param rotationDirection the rotation direction
     */
    public void rotateBox(RotationDirection rotationDirection) {
        if (_selectedBox != null) {
            _selectedBox.rotateBox(rotationDirection);
            _view.enableAutosave();
        }
        // The refresh happens even when no box is selected.
        _view.refresh();
    }

    /**
     * Selects the top most box from the click location
     *
     * @param point the point where the click occured
     */
    public void selectTopMostBox(Point point) {
        // A click inside the current selection keeps it, even where another box lies above it; a
        // click on no box also keeps the previous selection.
        if (_selectedBox == null || !_selectedBox.contains(point, _scale)) {
            for (int i = _boxes.size() - 1; i >= 0; i--) {
                DisplayableBox boxLocation = _boxes.get(i);
                if (boxLocation.contains(point, _scale)) {
                    setSelectedBox(boxLocation);
                    _view.refresh();
                    break;
                }
            }
        }
    }

    /**
     * Delete the selected box from the pattern
     */
    public void deleteSelectedBox() {
        _boxes.remove(_selectedBox);
        // After a deletion the first box, not the last, becomes selected.
        if (!_boxes.isEmpty()) {
            setSelectedBox(_boxes.get(0));
        } else {
            setSelectedBox(null);
            disableCustomPatternButtons();
        }
        _view.updateDisplayableBoxes(_boxes);
        _view.enableAutosave();
    }

    /**
     * Save boxes to pattern
     */
    public void saveBoxPositions() {
        // Stored positions are written only when they differ; a pallet in progress is then reset.
        if (isPatternChanged()) {
            savePattern();
            if (_palletStateService.isAPalletInProgress(_model)) {
                _palletStateService.resetPalletState(_model);
            }
        }
        // The invalidation flag is updated on every save, whether or not the pattern changed.
        _layerService.setPatternInvalidated(_patternName, !_view.isPatternValid(), _model);
        _view.disableAutosave();
    }

    public void showInvalidPatternPopup() {
        _view.showInvalidPatternPopup();
    }

    /**
     * Delete all boxes from the pattern
     */
    public void deletePattern() {
        // Clears only the boxes held here; the stored pattern changes on the next save.
        if (_view.isPatternDeletionApproved()) {
            deleteAllBoxes();
        }
    }

    public boolean isPatternValid() {
        return _view.isPatternValid();
    }

    /**
     * Imports a pattern through the pattern import service and adds its boxes
     */
    public void importPattern() {
        addBoxes(_patternImportService.importPattern(_scale));
    }

    /**
     * Saves the box movement step in the pallet model
     *
     * @param movementStep the step
     */
    public void setMovementStepInModel(double movementStep) {
        // The value is read in the display unit, so 0.5 under inches is stored as 0.5 inch, about
        // 12.7 mm.
        Unit<Length> unit = _model.getDisplayUnitsAccordingToSystemOfMeasurement(Units.MILLIMETER, Units.INCH);
        _model.setMovementStep(new Quantity<>(movementStep, unit));
    }

    private void initializeBoxes() {
        // Replaces the list with the stored positions, dropping unsaved edits.
        _boxes = new ArrayList<>();
        addBoxes(_layerService.getBoxPositions(_patternName, _model));
    }

    private void deleteAllBoxes() {
        _boxes.clear();
        setSelectedBox(null);
        _view.updateDisplayableBoxes(_boxes);
        disableCustomPatternButtons();
        _view.enableAutosave();
    }

    private DisplayableBox getLastBox() {
        return _boxes.get(_boxes.size() - 1);
    }

    private void setSelectedBox(DisplayableBox box) {
        _selectedBox = box;
        _view.setSelectedBoxLocation(box);
    }

    private void disableCustomPatternButtons() {
        _view.setDeleteOptionsEnabled(false);
        _view.setMovementOptionsEnabled(false);
    }

    /**
     * Order does not count: the same count with every current position matched by its own stored
     * one means unchanged. Relies on BoxLayerPosition equality.
     */
    private boolean isPatternChanged() {
        ArrayList<BoxLayerPosition> boxPositions = new ArrayList<>();
        List<BoxLayerPosition> unmatchedPositions = new ArrayList<>(_layerService.getBoxPositions(_patternName, _model));
        for (DisplayableBox box : _boxes) {
            boxPositions.add(box.getBoxLayerPosition());
            unmatchedPositions.remove(box.getBoxLayerPosition());
        }
        return boxPositions.size() != _layerService.getBoxPositions(_patternName, _model).size() ||
                !unmatchedPositions.isEmpty();
    }

    private void savePattern() {
        ArrayList<BoxLayerPosition> boxPositions = new ArrayList<>();
        for (DisplayableBox box : _boxes) {
            boxPositions.add(box.getBoxLayerPosition());
        }
        _layerService.setBoxPositions(_patternName, boxPositions, _model);
    }

    private void setMovementStepInView() {
        // Shown in the display unit: a 25.4 mm step appears as 1 inch.
        Unit<Length> units = _model.getDisplayUnitsAccordingToSystemOfMeasurement(Units.MILLIMETER, Units.INCH);
        _view.setMovementStep(_model.getMovementStep().convertTo(units));
    }

    private void configureLabels() {
        boolean mustDrawLabels = _model.isBoxFinalOrientationLocked();
        Orientation labelOrientation = _model.getLabelOrientation();
        _view.configureLabelMarkers(mustDrawLabels, labelOrientation);
    }
}
