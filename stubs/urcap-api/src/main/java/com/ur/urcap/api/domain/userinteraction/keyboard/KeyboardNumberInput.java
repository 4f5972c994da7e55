// Stands in for the robot UI's plug-in API: only what the project calls, plain bodies.
package com.ur.urcap.api.domain.userinteraction.keyboard;

public class KeyboardNumberInput<T extends Number> extends KeyboardInput<T> {
}
