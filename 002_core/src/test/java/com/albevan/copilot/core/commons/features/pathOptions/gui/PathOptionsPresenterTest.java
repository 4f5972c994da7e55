/*
 * Tests PathOptionsPresenter with view and model mocks bound in Guice. Activation takes a list of
 * option kinds, shows the matching controls and restores checkbox states from the model. User
 * toggles are written to the model, while queries read the view.
 */
package com.albevan.copilot.core.commons.features.pathOptions.gui;

import com.albevan.copilot.core.commons.features.pathOptions.model.PathOptionsModel;
import com.google.inject.AbstractModule;
import com.google.inject.Guice;

import java.util.Arrays;
import java.util.Collections;

import org.junit.Test;

import static com.albevan.copilot.core.commons.features.pathOptions.model.PathOptions.*;
import static org.junit.Assert.*;
import static org.mockito.Mockito.*;

public class PathOptionsPresenterTest {
    private final PathOptionsView _view = mock(PathOptionsView.class);
    private final PathOptionsModel _model = mock(PathOptionsModel.class);
    private final PathOptionsPresenter _presenter = Guice.createInjector(new AbstractModule() {
        @Override
        protected void configure() {
            bind(PathOptionsView.class).toInstance(_view);
            bind(PathOptionsModel.class).toInstance(_model);
        }
    }).getInstance(PathOptionsPresenter.class);

    @Test
    public void activationShowsListedOptionsAndRestoresCheckboxesFromModel() {
        when(_model.isConstantSpeedOptionsActivated()).thenReturn(true);
        // Listing CONSTANT_SPEED and REVERSE shows the two controls one by one; only ALL uses the
        // combined setter.
        _presenter.onActivated(Arrays.asList(CONSTANT_SPEED, REVERSE));
        verify(_view).setConstantSpeedOptionVisible(true);
        verify(_view).setReverseOptionsVisible(true);
        verify(_view, never()).setAllOptionsVisible(anyBoolean());
        verify(_view).activateConstantSpeedOption(true);
        // The model mock's unstubbed reverse flag reads false, so the reverse checkbox is restored
        // unticked.
        verify(_view).activateReverseOption(false);
        _presenter.registerReverseOptionState(true);
        _presenter.registerConstantSpeedOptionState(false);
        verify(_model).setReverseOptionsActivated(true);
        verify(_model).setConstantSpeedOptionsActivated(false);
        when(_view.isReverseOptionsSelected()).thenReturn(true);
        // Reverse is true only through the view stub, and constant speed is false although the
        // model mock still says true, so both queries read the view.
        assertTrue(_presenter.isReverseOptionActivated());
        assertFalse(_presenter.isConstantSpeedOptionActivated());
    }

    @Test
    public void allOptionShowsBothTogether() {
        // A list holding only ALL must use setAllOptionsVisible and neither per-option setter.
        _presenter.onActivated(Collections.singletonList(ALL));
        verify(_view).setAllOptionsVisible(true);
        verify(_view, never()).setConstantSpeedOptionVisible(anyBoolean());
        verify(_view, never()).setReverseOptionsVisible(anyBoolean());
    }
}
