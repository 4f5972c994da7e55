/*
 * Immutable outcome of a program run: a success flag and the exception raised, if any.
 * TeachingModeService.runTouchProgram returns it.
 */
package com.albevan.copilot.core.features.contactOffset.services;

public class ProgramExecutionResult {

    private final boolean _success;
    /**
     * The constructor accepts null here.
     */
    private final Exception _programExecutionException;

    public ProgramExecutionResult(final boolean success,
                                  final Exception programExecutionException) {
        _success = success;
        _programExecutionException = programExecutionException;
    }

    public boolean isSuccess() {
        return _success;
    }

    public Exception getProgramExecutionException() {
        return _programExecutionException;
    }
}
