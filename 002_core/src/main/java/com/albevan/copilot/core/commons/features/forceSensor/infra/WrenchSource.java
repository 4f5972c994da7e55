/*
 * Enumerates three wrench sources: BASE, TCP and SENSOR.
 */
package com.albevan.copilot.core.commons.features.forceSensor.infra;

public enum WrenchSource {
    BASE,
    TCP,
    SENSOR
}
