// Stands in for the robot UI's plug-in API: only what the project calls, plain bodies.
package com.ur.urcap.api.domain.userinteraction.inputvalidation;

public interface InputValidator<T> {
    boolean isValid(T value);

    String getMessage(T value);
}
