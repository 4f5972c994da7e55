/*
 * Checks that TouchPresenter, created by a plain Guice injector, passes updateLicenseView's two
 * flags unchanged to the bound TouchView's licence error visibility.
 */
package com.albevan.copilot.core.features.contactOffset.gui.touch;

import com.google.inject.Guice;
import org.junit.Test;

import static org.mockito.Mockito.*;

public class TouchPresenterTest {

    @Test
    public void licenceStateReachesBoundTouchView() {
        TouchView view = mock(TouchView.class);
        TouchPresenter presenter = Guice.createInjector().getInstance(TouchPresenter.class);
        presenter.bindView(view);
        presenter.updateLicenseView(false, true);
        verify(view).setLicenseErrorViewVisibility(false, true);
    }
}
