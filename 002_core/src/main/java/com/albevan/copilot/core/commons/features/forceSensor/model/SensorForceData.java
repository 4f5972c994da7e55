/*
 * Wraps a six-component force and moment reading in a Vector6D and exposes it as scalars, two
 * Vector3D halves or an array. The four constructors accept the same values in different shapes,
 * and each one feeds the single final field, which is assigned nowhere else. Equality is exact and
 * based on bit patterns, while isApprox checks each component against a tolerance.
 */
package com.albevan.copilot.core.commons.features.forceSensor.model;

import com.albevan.robot.core.Vector6D;

import java.util.List;

import org.apache.commons.math3.geometry.euclidean.threed.Vector3D;

public class SensorForceData {

    /**
     * Forces sit at indices 0 to 2 and moments at indices 3 to 5, which is the layout the scalar
     * getters read.
     */
    private final Vector6D _vector6D;

    public SensorForceData(double forceX, double forceY, double forceZ, double momentX, double momentY, double momentZ) {
        _vector6D = new Vector6D(forceX, forceY, forceZ, momentX, momentY, momentZ);
    }

    public SensorForceData(double[] wrench) {
        _vector6D = new Vector6D(wrench);
    }

    public SensorForceData(List<Double> wrench) {
        _vector6D = new Vector6D(wrench);
    }

    public SensorForceData(Vector3D forceVector3D, Vector3D momentVector3D) {
        _vector6D = new Vector6D(forceVector3D, momentVector3D);
    }

    public double getForceX() {
        return _vector6D.getValueAtindex(0);
    }

    public double getForceY() {
        return _vector6D.getValueAtindex(1);
    }

    public double getForceZ() {
        return _vector6D.getValueAtindex(2);
    }

    public double getMomentX() {
        return _vector6D.getValueAtindex(3);
    }

    public double getMomentY() {
        return _vector6D.getValueAtindex(4);
    }

    public double getMomentZ() {
        return _vector6D.getValueAtindex(5);
    }

    public Vector3D getForceVector() {
        return _vector6D.getFirstHalf();
    }

    public Vector3D getMomentVector() {
        return _vector6D.getSecondHalf();
    }

    public double[] getData() {
        return _vector6D.toArray();
    }

    /**
     * Each component is compared with Double.compare, so NaN equals NaN while 0.0 and -0.0 differ.
     * hashCode works from the same bit patterns, which keeps the two methods consistent.
     */
    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;

        SensorForceData that = (SensorForceData) o;

        if (Double.compare(that.getForceX(), getForceX()) != 0) return false;
        if (Double.compare(that.getForceY(), getForceY()) != 0) return false;
        if (Double.compare(that.getForceZ(), getForceZ()) != 0) return false;
        if (Double.compare(that.getMomentX(), getMomentX()) != 0) return false;
        if (Double.compare(that.getMomentY(), getMomentY()) != 0) return false;
        return Double.compare(that.getMomentZ(), getMomentZ()) == 0;
    }

    /**
     * Returns true only when every component differs by strictly less than delta, so a delta of
     * zero or less never matches and any NaN component fails. For example, forceX 2.0 against 2.5
     * with delta 0.5 fails, because 0.5 is not below 0.5, while delta 1.0 passes that component. A
     * null argument returns false.
     */
    public boolean isApprox(SensorForceData sensorForceData, double delta) {
        if ((sensorForceData == null) || !isDifferenceLessThanDelta(getForceX(), sensorForceData.getForceX(), delta)
                || !isDifferenceLessThanDelta(getForceY(), sensorForceData.getForceY(), delta)
                || !isDifferenceLessThanDelta(getForceZ(), sensorForceData.getForceZ(), delta)
                || !isDifferenceLessThanDelta(getMomentX(), sensorForceData.getMomentX(), delta)
                || !isDifferenceLessThanDelta(getMomentY(), sensorForceData.getMomentY(), delta)
                || !isDifferenceLessThanDelta(getMomentZ(), sensorForceData.getMomentZ(), delta)) {
            return false;
        }

        return true;
    }

    /**
     * Splits each component's doubleToLongBits into its high and low 32 bits and XORs them. The
     * results are folded into a running value multiplied by 31, taking the components in the same
     * order as equals.
     */
    @Override
    public int hashCode() {
        int result;
        long temp;
        temp = Double.doubleToLongBits(getForceX());
        result = (int) (temp ^ (temp >>> 32));
        temp = Double.doubleToLongBits(getForceY());
        result = 31 * result + (int) (temp ^ (temp >>> 32));
        temp = Double.doubleToLongBits(getForceZ());
        result = 31 * result + (int) (temp ^ (temp >>> 32));
        temp = Double.doubleToLongBits(getMomentX());
        result = 31 * result + (int) (temp ^ (temp >>> 32));
        temp = Double.doubleToLongBits(getMomentY());
        result = 31 * result + (int) (temp ^ (temp >>> 32));
        temp = Double.doubleToLongBits(getMomentZ());
        result = 31 * result + (int) (temp ^ (temp >>> 32));
        return result;
    }

    private boolean isDifferenceLessThanDelta(double value1, double value2, double delta) {
        return Math.abs(value1 - value2) < delta;
    }
}
