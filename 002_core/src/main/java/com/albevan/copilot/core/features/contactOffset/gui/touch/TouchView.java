/*
 * Receives license status from TouchPresenter.
 */
package com.albevan.copilot.core.features.contactOffset.gui.touch;

public interface TouchView {
    void setLicenseErrorViewVisibility(boolean acquired, boolean visible);
}
