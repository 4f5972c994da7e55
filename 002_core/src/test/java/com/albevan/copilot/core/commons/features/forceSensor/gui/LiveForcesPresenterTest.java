/*
 * Checks that LiveForcesPresenter subscribes to the sensor provider on activation and converts
 * each reading into the frame the view selects. It then writes the six components to the view as
 * text. activate captures the listener the presenter registers, so tests push readings into it
 * directly. The converter is mocked, so only the choice of conversion, its arguments and the
 * formatting are checked.
 */
package com.albevan.copilot.core.commons.features.forceSensor.gui;

import com.albevan.copilot.core.commons.features.forceSensor.infra.SensorForceDataListener;
import com.albevan.copilot.core.commons.features.forceSensor.infra.SensorForceDataProvider;
import com.albevan.copilot.core.commons.features.forceSensor.infra.WrenchSource;
import com.albevan.copilot.core.commons.features.forceSensor.model.SensorForceData;
import com.albevan.copilot.core.commons.features.forceSensor.services.SensorForceDataConverter;
import com.albevan.robot.core.AlbevanPose;
import com.google.inject.AbstractModule;
import com.google.inject.Guice;

import java.util.Arrays;
import java.util.Locale;

import org.junit.After;
import org.junit.Test;
import org.mockito.ArgumentCaptor;

import static org.mockito.Mockito.*;

public class LiveForcesPresenterTest {
    private static final SensorForceData RAW = new SensorForceData(1, 2, 3, 4, 5, 6);
    private static final AlbevanPose TCP = new AlbevanPose(1, 0, 0, 0, 0, 0);
    private static final AlbevanPose OFFSET = new AlbevanPose(0, 0, 0.1, 0, 0, 0);

    /**
     * The default locale is saved per test and restored after it, because activate switches to US
     * to fix a point as the decimal separator in the expected strings.
     */
    private final Locale _locale = Locale.getDefault();
    private final SensorForceDataProvider _provider = mock(SensorForceDataProvider.class);
    private final SensorForceDataConverter _converter = mock(SensorForceDataConverter.class);
    private final LiveForcesView _view = mock(LiveForcesView.class);
    private final LiveForcesPresenter _presenter = Guice.createInjector(new AbstractModule() {
        @Override
        protected void configure() {
            bind(SensorForceDataProvider.class).toInstance(_provider);
            bind(SensorForceDataConverter.class).toInstance(_converter);
        }
    }).getInstance(LiveForcesPresenter.class);

    @After
    public void restoreLocale() {
        Locale.setDefault(_locale);
    }

    private SensorForceDataListener activate() {
        Locale.setDefault(Locale.US);
        _presenter.setLiveForcesView(_view);
        // These six values are the TCP offset, with z 0.1, matching OFFSET, which the base and
        // sensor conversions expect to receive.
        _presenter.onActivated(Arrays.asList(0.0, 0.0, 0.1, 0.0, 0.0, 0.0));
        ArgumentCaptor<SensorForceDataListener> listener = ArgumentCaptor.forClass(SensorForceDataListener.class);
        // Activation must register exactly one listener with the provider; the captured instance
        // drives the readings below.
        verify(_provider).addSensorForceDataListener(listener.capture());
        return listener.getValue();
    }

    @Test
    public void readingsShowInTheViewsFrameWithForceAndMomentDecimals() {
        SensorForceDataListener listener = activate();
        // Before any reading arrives, the fields show a dash placeholder.
        verify(_view).setForceX("----------");
        verify(_view).setMomentZ("----------");
        when(_view.getWrenchSource()).thenReturn(WrenchSource.TCP);
        // getAtTcp takes TCP-to-sensor, the inverse of the TCP offset.
        when(_converter.getAtTcp(eq(RAW), eq(TCP), argThat(pose -> pose.equals(new AlbevanPose(0, 0, -0.1, 0, 0, 0), 1e-12))))
                .thenReturn(new SensorForceData(1.25, -2, 3, 0.125, 5, 6.004));
        listener.sensorForceDataReceived(RAW, TCP);
        // Forces get one decimal and moments two. 1.25 becomes 1.3 and 0.125 becomes 0.13, so
        // these ties round upward, and 6.004 becomes 6.00.
        verify(_view).setForceX("1.3");
        verify(_view).setForceY("-2.0");
        verify(_view).setForceZ("3.0");
        verify(_view).setMomentX("0.13");
        verify(_view).setMomentY("5.00");
        verify(_view).setMomentZ("6.00");
        // Deactivation must remove the same listener instance that activation registered.
        _presenter.onDeactivated();
        verify(_provider).removeSensorForceDataListener(listener);
    }

    @Test
    public void baseAndSensorSourcesUseTheirOwnConversion() {
        SensorForceDataListener listener = activate();
        // The base and sensor conversions take the raw reading, the TCP pose and the offset
        // itself, not its inverse.
        when(_view.getWrenchSource()).thenReturn(WrenchSource.BASE);
        when(_converter.getAtBase(RAW, TCP, OFFSET)).thenReturn(new SensorForceData(7, 0, 0, 0, 0, 0));
        listener.sensorForceDataReceived(RAW, TCP);
        verify(_view).setForceX("7.0");
        when(_view.getWrenchSource()).thenReturn(WrenchSource.SENSOR);
        when(_converter.getAtSensor(RAW, TCP, OFFSET)).thenReturn(new SensorForceData(8, 0, 0, 0, 0, 0));
        listener.sensorForceDataReceived(RAW, TCP);
        verify(_view).setForceX("8.0");
    }
}
