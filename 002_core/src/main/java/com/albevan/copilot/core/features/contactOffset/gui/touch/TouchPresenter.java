/*
 * Forwards license status to the touch view. bindView must be called before updateLicenseView,
 * since the single instance holds the view.
 */
package com.albevan.copilot.core.features.contactOffset.gui.touch;

import com.google.inject.Singleton;

@Singleton
public class TouchPresenter {
    private TouchView _touchView;

    public void bindView(final TouchView touchView) {
        _touchView = touchView;
    }

    public void updateLicenseView(final boolean acquired, final boolean visible) {
        _touchView.setLicenseErrorViewVisibility(acquired, visible);
    }
}
