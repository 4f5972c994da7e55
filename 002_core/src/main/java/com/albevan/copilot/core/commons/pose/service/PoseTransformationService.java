package com.albevan.copilot.core.commons.pose.service;

import com.albevan.copilot.core.commons.features.forceSensor.model.SensorForceData;
import com.albevan.robot.core.AngleAxis;
import com.albevan.robot.core.AlbevanPose;

import org.apache.commons.lang3.ArrayUtils;
import org.apache.commons.math3.complex.Quaternion;
import org.apache.commons.math3.geometry.euclidean.threed.Vector3D;

/**
 * Pose and wrench math on AlbevanPose (position plus rotation) and six-element wrenches: forces at
 * indices 0-2, moments at 3-5. Angle-axis axes are assumed to be unit length.
 */
public class PoseTransformationService {

    public SensorForceData wrenchTrans(final AlbevanPose pose, final SensorForceData wrench) {
        // moveWrench writes into the array it receives, so the moment shift happens in whatever
        // array getData returns before rotation.
        final double[] movedWrench = moveWrench(poseInv(pose).getPositionVector(), wrench.getData());
        final double[] rotatedWrench = rotateWrench(pose.getAngleAxis(), movedWrench);
        return new SensorForceData(rotatedWrench);
    }

    /**
     * Inverse of a rigid transform: rotation R^-1 and position -R^-1·p. Example: no rotation,
     * position (1,2,3) gives position (-1,-2,-3).
     */
    public AlbevanPose poseInv(final AlbevanPose pose) {
        final AngleAxis negatedAngleAxis;
        final AlbevanPose negatedPose;
        final Vector3D rotatedPositionsVector;
        final Vector3D negatedPositionVector  = pose.getPositionVector().negate();
        final Vector3D negatedRotationVector  = pose.getRotationVector().negate();

        negatedPose = new AlbevanPose(negatedPositionVector, negatedRotationVector);
        negatedAngleAxis = negatedPose.getAngleAxis();
        // The negated position must be rotated by the inverse rotation; negating alone is correct
        // only when there is no rotation.
        rotatedPositionsVector = getRotatedVectorUsingRodriguesFormula(negatedAngleAxis, negatedPose.getPositionVector());

        return new AlbevanPose(rotatedPositionsVector, negatedAngleAxis);
    }


    /**
     * Composes pose1 then pose2: rotation q1·q2 and position p1 + R1·p2. The order matters.
     * Example: pose1 at (1,0,0) rotated 90° about z, pose2 at (1,0,0) gives position (1,1,0).
     */
    public AlbevanPose poseTrans(final AlbevanPose pose1, final AlbevanPose pose2) {

        final AngleAxis angleAxis1 = pose1.getAngleAxis();
        final AngleAxis angleAxis2 = pose2.getAngleAxis();
        final Vector3D positionVector1 = pose1.getPositionVector();
        final Quaternion quaternion1;
        final Quaternion quaternion2;
        final Quaternion finalQuaternion;
        final AngleAxis finalAngleAxis;
        final Vector3D finalPosition;

        quaternion1 = getQuaternionFromAngleAxis(angleAxis1);
        quaternion2 = getQuaternionFromAngleAxis(angleAxis2);

        finalQuaternion = quaternion1.multiply(quaternion2);
        finalAngleAxis = getAngleAxisFromQuaternion(finalQuaternion);

        finalPosition = positionVector1.add(getRotatedVectorUsingRodriguesFormula(
                angleAxis1, pose2.getPositionVector()));

        return new AlbevanPose(finalPosition, finalAngleAxis);
    }

    public Quaternion getQuaternionFromAngleAxis(final AngleAxis angleAxis) {
        double[] rotationVectorArray;
        final double q0;
        double[] vectorPartValues = new double[3];
        final Quaternion quaternion;
        rotationVectorArray = angleAxis.getAxis().toArray();
        // Below 1e-6 rad the axis may be meaningless, so the identity quaternion is used. Example:
        // π about z gives (0,0,0,1).
        if (Math.abs(angleAxis.getAngle()) < 1e-6) {
            quaternion = Quaternion.IDENTITY;
        } else {
            double s = Math.sin(angleAxis.getAngle() / 2);
            vectorPartValues[0] = rotationVectorArray[0] * s;
            vectorPartValues[1] = rotationVectorArray[1] * s;
            vectorPartValues[2] = rotationVectorArray[2] * s;
            q0 = Math.cos(angleAxis.getAngle() / 2);
            quaternion = new Quaternion(q0, vectorPartValues );
        }
        return quaternion;
    }

    /**
     * Shifts the moment reference point by positionChange: M' = M + F × d; forces are unchanged.
     * Example: F=(0,0,10), d=(1,0,0) adds (0,10,0) to the moment. The given array is modified and
     * returned.
     */
    public double[] moveWrench(final Vector3D positionChange, final double[] wrench) {

        final double dx = positionChange.getX();
        final double dy = positionChange.getY();
        final double dz = positionChange.getZ();
        final double Fx = wrench[0];
        final double Fy = wrench[1];
        final double Fz = wrench[2];

        wrench[3] += Fy * dz - Fz * dy;
        wrench[4] += Fz * dx - Fx * dz;
        wrench[5] += Fx * dy - Fy * dx;

        return wrench;
    }

    public double[] rotateWrench(final AngleAxis angleAxis, final double[] wrench) {
        final double[] forceValues;
        final double[] momentValues;
        final Vector3D forces;
        final Vector3D moments;

        // Forces and moments are rotated by the same rotation with no translation; the result is a
        // new array.
        forceValues = new double[]{wrench[0], wrench[1], wrench[2]};
        momentValues = new double[]{wrench[3], wrench[4], wrench[5]};

        forces = getRotatedVectorUsingRodriguesFormula(angleAxis, new Vector3D(forceValues));
        moments = getRotatedVectorUsingRodriguesFormula(angleAxis, new Vector3D(momentValues));

        return ArrayUtils.addAll(forces.toArray(), moments.toArray());
    }

    /**
     * Rodrigues rotation: v·cosθ + (k×v)·sinθ + k(k·v)(1−cosθ). Example: θ=π/2, k=(0,0,1),
     * v=(1,0,0) gives (0,1,0).
     */
    public Vector3D getRotatedVectorUsingRodriguesFormula(AngleAxis angleAxis, Vector3D vector) {

        final Vector3D   k             = angleAxis.getAxis();
        final double     angleCosine   = Math.cos(angleAxis.getAngle());
        final Vector3D   vCosAngle     = vector.scalarMultiply(angleCosine);
        final Vector3D   KvSin0        = k.crossProduct(vector).scalarMultiply(Math.sin(angleAxis.getAngle()));
        final Vector3D   kKv1Cos0      = k.scalarMultiply(k.dotProduct(vector)).scalarMultiply(1.0 - angleCosine);

        return vCosAngle.add(KvSin0).add(kKv1Cos0);
    }

    /**
     * Returns the Wrench included in the sensor data expressed in the flange frame of the current pose.
     *
     * @param flangePose
     * @param sensorForceData
     * @return The Wrench included in the sensor data expressed in the flange frame of the current pose.
     */
    public SensorForceData getFlangeWrenchExpressedInFlange(final AlbevanPose flangePose, final SensorForceData sensorForceData) {
        final AngleAxis angleAxis = flangePose.getAngleAxis();
        // Only the rotation of the flange pose is used; its position does not shift the moments.
        return getRotatedSensorWrench(angleAxis.getInverse(), sensorForceData);
    }
    /**
     * Returns the Wrench included in the sensor data expressed in the pose feature.
     *
     * @param featurePose refers to a pose that is expressed in the flange frame.
     * @param sensorForceData
     * @return The Wrench included in the sensor data expressed in the pose feature.
     */
    public SensorForceData getWrenchExpressedInNewFeature(final AlbevanPose featurePose, final SensorForceData sensorForceData) {
        final AngleAxis angleAxis = featurePose.getAngleAxis();
        // Rotates by the inverse of the feature rotation; the feature position is ignored, so
        // moments are not transferred.
        return getRotatedSensorWrench(angleAxis.getInverse(), sensorForceData);
    }

    /**
     * This formula is valid only if the quaternion is a rotation quaternion. If this quaternion is obtained by
     * multiplying rotation quaternions or by normalizing a rotation quaternion, then it is a rotation quaternion and
     * the formula is valid. For all rotation quaternions, the condition q02+q12+q22+q32=1 holds.
     *
     * @param quaternion
     * @return angle-axis
     */
    private AngleAxis getAngleAxisFromQuaternion(final Quaternion quaternion) {
        double  angle;
        double[] axis  = new double[3];

        double norm = new Vector3D(quaternion.getVectorPart()).getNorm();

        if (norm > 1.0e-6) {
            // atan2 with |q0| gives an angle in [0, π] and stays defined when rounding pushes |q0|
            // slightly past 1, where acos would give NaN.
            angle = 2.0 * Math.atan2(norm, Math.abs(quaternion.getQ0()));

            if (quaternion.getQ0() < 0.0) {
                // Because angle is 2*PI-angle, axis needs to be reversed
                norm = -norm;
            }

            axis[0] = quaternion.getQ1() / norm;
            axis[1] = quaternion.getQ2() / norm;
            axis[2] = quaternion.getQ3() / norm;
        } else {
            angle = 0.0;
            axis  = Vector3D.PLUS_I.toArray();
        }

        return new AngleAxis(angle, new Vector3D(axis));
    }

    private SensorForceData getRotatedSensorWrench(final AngleAxis angleAxis, final SensorForceData sensorForceData) {
        Vector3D forceVector = getRotatedVectorUsingRodriguesFormula(angleAxis, sensorForceData.getForceVector());
        Vector3D momentVector = getRotatedVectorUsingRodriguesFormula(angleAxis, sensorForceData.getMomentVector());

        return new SensorForceData(forceVector, momentVector);
    }
}
