/*
 * Lets callers register and unregister SensorForceDataListener callbacks with a source of force
 * data.
 */
package com.albevan.copilot.core.commons.features.forceSensor.infra;

public interface SensorForceDataProvider {

    void addSensorForceDataListener(SensorForceDataListener sensorForceDataListener);

    void removeSensorForceDataListener(SensorForceDataListener sensorForceDataListener);

}
