/*
 * Declares the contract for a palletizer's settings: box and pallet dimensions as typed Length or
 * Mass quantities, motion values, the activity of two pallets, per-pattern box positions and
 * invalidation, execution flags, box presence checks, orientation and display units. Most values
 * come as getter and setter pairs. Pattern data is keyed by a pattern string, so each pattern
 * keeps its own entries.
 */
package com.albevan.copilot.core.features.palletizer.model;

import com.albevan.copilot.core.commons.localisation.SystemOfMeasurement;
import com.albevan.measurement.Quantity;
import com.albevan.measurement.dimension.Dimension;
import com.albevan.measurement.dimension.Length;
import com.albevan.measurement.dimension.Mass;
import com.albevan.measurement.unit.Unit;

import java.util.List;

/**
 * Interface that defines box and pallet properties of the palletizer.
 */
public interface PalletizerModel {
    /**
     * Dimensions use Quantity<Length>, and box weight uses Quantity<Mass>, so each value carries
     * its unit instead of being a bare number.
     */
    Quantity<Length> getBoxWidth();

    void setBoxWidth(Quantity<Length> width);

    Quantity<Length> getBoxLength();

    void setBoxLength(Quantity<Length> length);

    Quantity<Length> getBoxHeight();

    void setBoxHeight(Quantity<Length> height);

    Quantity<Mass> getBoxWeight();

    void setBoxWeight(Quantity<Mass> weight);

    Quantity<Length> getPalletLength();

    void setPalletLength(Quantity<Length> length);

    Quantity<Length> getPalletWidth();

    void setPalletWidth(Quantity<Length> width);

    Quantity<Length> getPalletHeight();

    void setPalletHeight(Quantity<Length> height);

    /**
     * The speeds and accelerations with and without payload, plus collision detection, are the
     * same five values that MotionConfiguration bundles.
     */
    int getSpeedWithPayload();

    void setSpeedWithPayload(int speed);

    int getSpeedWithoutPayload();

    void setSpeedWithoutPayload(int speed);

    /**
     * Each of the two pallets has its own boolean activity flag, set independently through its own
     * setter.
     */
    boolean isFirstPalletActive();

    void setFirstPalletActive(boolean active);

    boolean isSecondPalletActive();

    void setSecondPalletActive(boolean active);

    boolean isRequiredSetupAcknowledged();

    void setRequiredSetupAcknowledged(boolean acknowledged);

    /**
     * Box positions are keyed by the selected pattern string, so each pattern holds its own list
     * of BoxLayerPosition entries.
     */
    List<BoxLayerPosition> getBoxPositions(String selectedPattern);

    void setBoxPositions(String selectedPattern, List<BoxLayerPosition> boxPositions);

    int getCurrentBoxCount();

    void setCurrentBoxCount(int currentBoxCount);

    String getPalletizerUuid();

    void setPalletizerUuid(String uuid);

    /**
     * Invalidation is tracked per pattern UUID string, as is the enabled state given to
     * setSelectedPatternEnabled, which has no matching getter in this interface.
     */
    boolean isPatternInvalidated(String patternUuid);

    void setPatternInvalidated(String patternUuid, boolean value);

    void setNumberOfLayers(int layers);

    int getNumberOfLayers();

    void setPalletTwoActivation(boolean isPalletTwoActivated);

    boolean getPalletTwoActivation();

    int getAccelerationWithPayload();

    void setAccelerationWithPayload(int accelerationWithPayload);

    int getAccelerationWithoutPayload();

    void setAccelerationWithoutPayload(int accelerationWithoutPayload);

    /**
     * These three flags' names parallel the BEFORE_PALLET, BETWEEN_LAYERS and AFTER_PALLET values
     * of PalletSteps.
     */
    boolean mustExecuteBeforePallet();

    void setMustExecuteBeforePallet(boolean mustExecute);

    boolean mustExecuteBetweenLayers();

    void setMustExecuteBetweenLayers(boolean mustExecute);

    boolean mustExecuteAfterPallet();

    void setMustExecuteAfterPallet(boolean mustExecute);

    /**
     * Set the state of collision detection.
     *
     * @param enabled boolean value to configure the state of collision detection
     */
    void setCollisionDetectionEnabled(boolean enabled);

    boolean isCollisionDetectionEnabled();

    /**
     * Set selected pattern to enabled or disabled.
     *
     * @param patternUuid pattern reference
     * @param enabled     enabled state
     */
    void setSelectedPatternEnabled(String patternUuid, boolean enabled);

    void setPickupPointAxisPosition(double pickupPointAxisPosition);

    double getPickupPointAxisPosition();

    void setMovementStep(Quantity<Length> movementStep);

    Quantity<Length> getMovementStep();

    /**
     * The chosen SystemOfMeasurement decides whether getDisplayUnitsAccordingToSystemOfMeasurement
     * returns the metric or the imperial unit.
     */
    SystemOfMeasurement getDisplaySystemOfMeasurement();

    void setDisplaySystemOfMeasurement(SystemOfMeasurement systemOfMeasurement);

    /**
     * Change the unit according to system of measurement choice.
     *
     * @param metricUnit   metric unit to be used if the system of measurement is Metric
     * @param imperialUnit imperial unit to be used if the system of measurement is Imperial
     * @param <T>          dimensions
     * @return metricUnit or imperialUnit depending on the unit setting
     */
    <T extends Dimension> Unit<T> getDisplayUnitsAccordingToSystemOfMeasurement(Unit<T> metricUnit, Unit<T> imperialUnit);

    List<String> getLayerSequence();

    void setLayerSequence(List<String> layerSequence);

    String getBoxPresenceInputName();

    void setBoxPresenceInputName(String boxPresenceInputName);

    void setMustVerifyBoxPresenceInput(boolean useBoxPresenceInput);

    boolean getMustVerifyBoxPresenceInput();

    void setMustValidatePalletState(boolean mustValidatePalletState);

    boolean getMustValidatePalletState();

    void setBoxFinalOrientationLocked(boolean boxFinalOrientationLocked);

    boolean isBoxFinalOrientationLocked();

    void setOrthogonalPickPoseAllowed(boolean orthogonalPickPoseAllowed);

    boolean isOrthogonalPickPoseAllowed();

    /**
     * The label orientation is one of the four Orientation constants, each a multiple of 90
     * degrees from the pickup orientation.
     */
    Orientation getLabelOrientation();

    void setLabelOrientation(Orientation labelOrientation);

    boolean isDepalletizing();

    void setDepalletizing(boolean depalletizing);

    boolean isLinearAxisUsed();

    void setLinearAxisUsed(boolean useLinearAxis);

    void setCollaborativeSetup(boolean isCollaborativeSetup);

    boolean isCollaborativeSetup();

    /**
     * Extra parameters are passed as one JSON text string rather than as typed members.
     */
    String getAdditionalJsonParameters();

    void setAdditionalJsonParameters(String additionalJsonParameters);
}
