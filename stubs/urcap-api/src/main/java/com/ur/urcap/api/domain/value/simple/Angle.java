// Stands in for the robot UI's plug-in API: only what the project calls, plain bodies.
package com.ur.urcap.api.domain.value.simple;

public class Angle {
    public enum Unit { RAD, DEG }
}
