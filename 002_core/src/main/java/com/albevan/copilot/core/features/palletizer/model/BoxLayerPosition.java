/*
 * Mutable placement of one box in a layer, made of a top-left corner point and an orientation, and
 * serialized by Gson through BoxLayerPositionJsonAdapter. Both rotateBox and moveBox change the
 * object in place. Any holder of the same instance sees the change, including a DisplayableBox
 * that wraps it.
 */
package com.albevan.copilot.core.features.palletizer.model;

import com.google.gson.annotations.JsonAdapter;
import com.albevan.copilot.core.commons.pose.model.Point;
import com.albevan.copilot.core.features.palletizer.service.BoxLayerPositionJsonAdapter;

@JsonAdapter(BoxLayerPositionJsonAdapter.class)
public class BoxLayerPosition {
    private Point _topLeftCornerLocation;
    private Orientation _boxOrientation;

    public BoxLayerPosition(Point topLeftCornerLocation, Orientation boxOrientation) {
        this._boxOrientation = boxOrientation;
        this._topLeftCornerLocation = topLeftCornerLocation;
    }

    public Point getTopLeftCornerLocation() {
        return _topLeftCornerLocation;
    }

    public Orientation getBoxOrientation() {
        return _boxOrientation;
    }

    public void rotateBox(RotationDirection rotationDirection) {
        // Rotation is delegated to Orientation. A direction that is neither Counterclockwise nor
        // Clockwise leaves the orientation unchanged.
        if (rotationDirection.equals(RotationDirection.Counterclockwise)) {
            _boxOrientation = _boxOrientation.getNewCounterclockwiseOrientation();
        } else if (rotationDirection.equals(RotationDirection.Clockwise)) {
            _boxOrientation = _boxOrientation.getNewClockwiseOrientation();
        }
    }

    /**
     * The caller supplies the box's current bottom-right corner, so its footprint (bottomRight
     * minus topLeft) sets the far limit. For example, with y=680, step 50, yAxisMaxValue 1000 and
     * bottom-right y 980, the limit is 1000-(980-680)=700. DOWN therefore gives min(730,700)=700,
     * so the bottom edge stops at 1000.
     */
    public void moveBox(MovementDirection direction, double step, int xAxisMaxValue, int yAxisMaxValue, Point bottomRightCornerPoint) {
        double x = _topLeftCornerLocation.getX();
        double y = _topLeftCornerLocation.getY();

        switch (direction) {
            case UP:
                // UP and LEFT clamp only at zero, so the top-left corner never goes negative.
                y = Math.max(y - step, 0);
                break;

            case DOWN:
                y = Math.min(y + step, yAxisMaxValue - (bottomRightCornerPoint.getY() - y));
                break;

            case LEFT:
                x = Math.max(x - step, 0);
                break;

            case RIGHT:
                x = Math.min(x + step, xAxisMaxValue - (bottomRightCornerPoint.getX() - x));
                break;
            default:
        }
        // A new Point replaces the old one instead of mutating it, so points handed out earlier by
        // getTopLeftCornerLocation keep their old value.
        _topLeftCornerLocation = new Point(x, y);
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;

        BoxLayerPosition that = (BoxLayerPosition) o;

        if (getTopLeftCornerLocation() != null ? !getTopLeftCornerLocation().equals(that.getTopLeftCornerLocation()) : that.getTopLeftCornerLocation() != null)
            return false;
        // Orientation is compared with ==, which is correct for enum constants and treats two
        // nulls as equal.
        return getBoxOrientation() == that.getBoxOrientation();
    }

    @Override
    public int hashCode() {
        int result = getTopLeftCornerLocation() != null ? getTopLeftCornerLocation().hashCode() : 0;
        result = 31 * result + (getBoxOrientation() != null ? getBoxOrientation().hashCode() : 0);
        return result;
    }
}
