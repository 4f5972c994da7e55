package com.albevan.copilot.core.features.palletizer.model;

import com.albevan.copilot.core.commons.pose.model.Point;

/**
 * Holds a box configuration with an orientation and a top-left corner, all set only in the
 * constructor. There are no setters, so instances do not change after creation even though two of
 * the fields are not final.
 */
public class BoxLocation {
    private final BoxConfiguration _boxConfiguration;
    private Point _topLeftCornerLocation;
    private Orientation _boxOrientation;

    public BoxLocation(BoxConfiguration boxConfiguration, Orientation boxOrientation, Point topLeftCornerLocation) {
        this._boxConfiguration = boxConfiguration;
        this._boxOrientation = boxOrientation;
        this._topLeftCornerLocation = topLeftCornerLocation;
    }

    public BoxConfiguration getBoxConfiguration(){
        return _boxConfiguration;
    }

    public Orientation getBoxOrientation(){
        return _boxOrientation;
    }

    public Point getTopLeftCornerLocation() {
        return _topLeftCornerLocation;
    }
}
