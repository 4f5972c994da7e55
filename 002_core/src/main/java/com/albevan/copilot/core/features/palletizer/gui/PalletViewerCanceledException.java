/*
 * A checked exception with no fields or message, so callers must catch or declare it.
 */
package com.albevan.copilot.core.features.palletizer.gui;

public class PalletViewerCanceledException extends Exception {
}
