package com.albevan.copilot.core.features.palletizer.model;

import com.albevan.copilot.core.commons.pose.model.Point;
import com.albevan.measurement.unit.Units;

/**
 * Combines a box configuration with its layer position to give millimetre geometry for drawing and
 * hit-testing a box in a layer. Length and width are converted to millimetres on every call.
 * rotateBox and moveBox pass straight through to the wrapped BoxLayerPosition, which is held by
 * reference, so other holders of that position see the change.
 */
public class DisplayableBox {
    private final BoxConfiguration _boxConfiguration;
    private final BoxLayerPosition _boxLayerPosition;

    public DisplayableBox(BoxConfiguration boxConfiguration, BoxLayerPosition boxLayerPosition) {
        this._boxConfiguration = boxConfiguration;
        this._boxLayerPosition = boxLayerPosition;
    }

    public double getBoxLength() {
        return _boxConfiguration.getLength().convertTo(Units.MILLIMETER).getValue();
    }

    public double getBoxWidth() {
        return _boxConfiguration.getWidth().convertTo(Units.MILLIMETER).getValue();
    }

    public BoxLayerPosition getBoxLayerPosition() {
        return _boxLayerPosition;
    }

    public Orientation getBoxOrientation() {
        return _boxLayerPosition.getBoxOrientation();
    }

    public Point getTopLeftCornerPoint() {
        return _boxLayerPosition.getTopLeftCornerLocation();
    }

    public void rotateBox(RotationDirection rotationDirection) {
        _boxLayerPosition.rotateBox(rotationDirection);
    }

    public void moveBox(MovementDirection direction, double movementStep, int xAxisMaxValue, int yAxisMaxValue) {
        // The bottom-right corner is computed before the move, so the clamp uses the box's
        // current, orientation-aware footprint.
        _boxLayerPosition.moveBox(direction, movementStep, xAxisMaxValue, yAxisMaxValue, this.getBottomRightCornerPoint());
    }

    /**
     * Box coordinates are multiplied by the scale, while the point is taken as already scaled, and
     * the bounds are inclusive. For example, with scale 0.5, a box from (100,50) to (500,350)
     * accepts points from (25 up to 250 on x) and (25 up to 175 on y).
     */
    public boolean contains(Point point, double pallettizerScale) {
        Point bottomRightCorner = this.getBottomRightCornerPoint();

        return (point.getX() <= bottomRightCorner.getX() * pallettizerScale) &&
                (point.getX() >= _boxLayerPosition.getTopLeftCornerLocation().getX() * pallettizerScale)
                && (point.getY() <= bottomRightCorner.getY() * pallettizerScale) &&
                (point.getY() >= _boxLayerPosition.getTopLeftCornerLocation().getY() * pallettizerScale);
    }

    public Point getBottomRightCornerPoint() {
        double x = _boxLayerPosition.getTopLeftCornerLocation().getX();
        double y = _boxLayerPosition.getTopLeftCornerLocation().getY();

        // A quarter or three-quarter turn swaps the footprint. For a 400 by 300 mm box at
        // (100,50), the 0 or 180 degree cases give (500,350), while the 90 or 270 degree cases
        // give (400,450).
        if (_boxLayerPosition.getBoxOrientation() == Orientation.ROTATE_90_DEGREES || _boxLayerPosition.getBoxOrientation() == Orientation.ROTATE_270_DEGREES) {
            return new Point(x + _boxConfiguration.getWidth().convertTo(Units.MILLIMETER).getValue(),
                    y + _boxConfiguration.getLength().convertTo(Units.MILLIMETER).getValue());
        } else {
            return new Point(x + _boxConfiguration.getLength().convertTo(Units.MILLIMETER).getValue(),
                    y + _boxConfiguration.getWidth().convertTo(Units.MILLIMETER).getValue());
        }
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;

        DisplayableBox that = (DisplayableBox) o;

        // Equality needs both the configuration and the position to match, so identical boxes
        // placed at different spots are not equal.
        if (_boxConfiguration != null ? !_boxConfiguration.equals(that._boxConfiguration) : that._boxConfiguration != null)
            return false;
        return _boxLayerPosition != null ? _boxLayerPosition.equals(that._boxLayerPosition) : that._boxLayerPosition == null;
    }

    @Override
    public int hashCode() {
        int result = _boxConfiguration != null ? _boxConfiguration.hashCode() : 0;
        result = 31 * result + (_boxLayerPosition != null ? _boxLayerPosition.hashCode() : 0);
        return result;
    }
}
