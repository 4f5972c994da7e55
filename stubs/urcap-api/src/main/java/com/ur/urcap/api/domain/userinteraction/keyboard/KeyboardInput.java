// Stands in for the robot UI's plug-in API: only what the project calls, plain bodies.
package com.ur.urcap.api.domain.userinteraction.keyboard;

import com.ur.urcap.api.domain.userinteraction.inputvalidation.InputValidator;

import javax.swing.JTextField;

// Shared body of KeyboardTextInput and KeyboardNumberInput.
abstract class KeyboardInput<T> {
    private T _initialValue;
    private InputValidator<T> _errorValidator;
    private KeyboardInputCallback<T> _callback;

    public void show(JTextField textField, KeyboardInputCallback<T> callback) {
        _callback = callback;
    }

    public void setInitialValue(T initialValue) {
        _initialValue = initialValue;
    }

    public void setErrorValidator(InputValidator<T> errorValidator) {
        _errorValidator = errorValidator;
    }

    public T getInitialValue() {
        return _initialValue;
    }

    public InputValidator<T> getErrorValidator() {
        return _errorValidator;
    }

    public KeyboardInputCallback<T> getCallback() {
        return _callback;
    }

    // Stand-in only: the user types value and presses OK; returns whether it was accepted.
    public boolean enter(T value) {
        if (_errorValidator != null && !_errorValidator.isValid(value)) {
            return false;
        }
        _callback.onOk(value);
        return true;
    }
}
