/*
 * Checks that the finishing tool presenter is a Guice singleton and how it drives its view's start
 * option, the chosen output name and the test option. The view is set once in setUp. onActivated,
 * updateLicenseView and setStartToolState each recompute whether the test option is enabled, so
 * the verifications count cumulative enableTestOption calls.
 */
package com.albevan.copilot.core.features.finishingTool.gui;

import com.albevan.copilot.core.features.finishingTool.model.FinishingToolModel;
import com.google.inject.*;
import org.junit.*;

import static org.junit.Assert.assertSame;
import static org.mockito.Mockito.*;

public class FinishingToolPresenterTest {

    private final FinishingToolView _view = mock(FinishingToolView.class);
    private final FinishingToolModel _model = mock(FinishingToolModel.class);
    private FinishingToolPresenter _presenter;

    @Before
    public void setUp() {
        Injector injector = Guice.createInjector();
        _presenter = injector.getInstance(FinishingToolPresenter.class);
        // A second lookup must return the same object, so the presenter is scoped as a singleton.
        assertSame(_presenter, injector.getInstance(FinishingToolPresenter.class));
        when(_model.isStarted()).thenReturn(true);
        when(_model.getToolOutputName()).thenReturn("DO1");
        _presenter.setToolView(_view);
    }

    @Test
    public void activatedToolScreenShowsStateAndEnablesTestWhenAllowed() {
        _presenter.onActivated(_model, true);
        verify(_view).activateStartOption(true);
        verify(_view).showChosenOutputName("DO1");
        _presenter.updateLicenseView(true, true, true);
        verify(_view).setLicenseErrorViewVisibility(true, true);
        verify(_view).enableTestOption(true);
    }

    /**
     * Counts are cumulative. False comes once after the second license flag is false, again after
     * starting, and a third time after setStartToolState(false). True comes a second time after
     * restarting. Two more false calls follow once the presenter is activated with false.
     */
    @Test
    public void testOptionNeedsToolOnDigitalIoRegisteredNodeAndStoppedProgram() {
        _presenter.onActivated(_model, true);
        _presenter.updateLicenseView(true, false, true);
        verify(_view).enableTestOption(false);
        _presenter.setStartToolState(true);
        verify(_view, times(2)).enableTestOption(false);

        _presenter.updateLicenseView(true, true, true);
        _presenter.setStartToolState(false);
        verify(_model).setStartToolState(false);
        verify(_view, times(3)).enableTestOption(false);
        _presenter.setStartToolState(true);
        verify(_view, times(2)).enableTestOption(true);

        _presenter.onActivated(_model, false);
        _presenter.updateLicenseView(true, true, true);
        _presenter.setStartToolState(true);
        verify(_view, times(5)).enableTestOption(false);
    }
}
