/*
 * Checked exception carrying no message or extra state, used only as a distinct type to catch.
 */
package com.albevan.copilot.core.commons.linearAxis.exception;

public class AxisStartFailedException extends Exception {
}
