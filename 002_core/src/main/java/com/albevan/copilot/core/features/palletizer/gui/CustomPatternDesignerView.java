/*
 * Operations the pattern designer presenter needs from its drawing surface: showing boxes and the
 * selection, moving the selected box, scaling the pallet drawing, confirming deletion with the
 * user, reporting pattern validity, and toggling controls and autosave.
 */
package com.albevan.copilot.core.features.palletizer.gui;

import com.albevan.copilot.core.features.palletizer.model.DisplayableBox;
import com.albevan.copilot.core.features.palletizer.model.MovementDirection;
import com.albevan.copilot.core.features.palletizer.model.Orientation;
import com.albevan.measurement.Quantity;
import com.albevan.measurement.dimension.Length;

import java.util.List;

/**
 * Interface for box positioning view
 *
 */
public interface CustomPatternDesignerView {

    void refresh();

    void updateDisplayableBoxes(List<DisplayableBox> boxes);

    void setSelectedBoxLocation(DisplayableBox box);

    void moveSelectedBox(MovementDirection direction, double movementStep);

    /**
     * The step is in millimetres, converted by the presenter from the model's movement step.
     */
    void startMoving(MovementDirection direction, double movementStep);

    void stopMoving();

    /**
     * Takes pallet length and width in millimetres and returns the scale that the presenter later
     * passes to box hit tests and pattern import.
     */
    double updatePalletScaling(Double palletLength, Double palletWidth);

    boolean isPatternDeletionApproved();

    boolean isPatternValid();

    void showInvalidPatternPopup();

    void setDeleteOptionsEnabled(boolean enabled);

    void enableAutosave();

    void disableAutosave();

    void setMovementOptionsEnabled(boolean enabled);

    void setMovementStep(Quantity<Length> step);

    void configureLabelMarkers(boolean mustDrawLabels, Orientation labelOrientation);
}
