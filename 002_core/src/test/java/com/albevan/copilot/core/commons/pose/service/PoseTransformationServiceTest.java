/*
 * Tests the pose maths: composition, inversion, Rodrigues rotation, angle-axis to quaternion
 * conversion, and moving and rotating force/torque wrenches. FRAME, one unit along x and turned a
 * quarter turn about z, is the common input. Most expectations are small hand-traced cases, so a
 * sign or order error in the service shows up as a clear mismatch.
 */
package com.albevan.copilot.core.commons.pose.service;

import com.albevan.copilot.core.commons.features.forceSensor.model.SensorForceData;
import com.albevan.copilot.core.commons.pose.infra.AlbevanPoseFactory;
import com.albevan.copilot.core.commons.pose.model.JointsPositionWithSeventhAxis;
import com.albevan.copilot.core.commons.utils.DoubleFormatter;
import com.albevan.robot.core.AlbevanPose;
import com.albevan.robot.core.AngleAxis;
import com.albevan.robot.core.Vector6D;
import com.google.inject.Guice;
import com.google.inject.Injector;

import java.util.HashMap;
import java.util.Map;

import org.apache.commons.math3.complex.Quaternion;
import org.apache.commons.math3.geometry.euclidean.threed.Vector3D;
import org.junit.Test;

import static org.junit.Assert.*;

public class PoseTransformationServiceTest {
    private static final double HALF_PI = Math.PI / 2;
    /**
     * Translation (1, 0, 0) with a rotation of +π/2 about z.
     */
    private static final AlbevanPose FRAME = new AlbevanPose(1, 0, 0, 0, 0, HALF_PI);

    private final PoseTransformationService _service = new PoseTransformationService();

    /**
     * Compares x, y, z, rx, ry, rz against the expected values within 1e-9.
     */
    private static void assertPose(AlbevanPose pose, double... expected) {
        assertArrayEquals(expected, new double[] {pose.getX(), pose.getY(), pose.getZ(),
                pose.getRx(), pose.getRy(), pose.getRz()}, 1e-9);
    }

    @Test
    public void mapPoseComposesIntoFormattedValuesAndJointsPutSeventhAxisFirst() {
        Injector injector = Guice.createInjector();
        AlbevanPoseFactory poses = injector.getInstance(AlbevanPoseFactory.class);
        Map<String, Double> map = new HashMap<>();
        String[] keys = {"x", "y", "z", "rx", "ry", "rz"};
        double[] values = {1, 0, 0, 0, 0, HALF_PI};
        for (int i = 0; i < 6; i++) {
            map.put(keys[i], values[i]);
        }
        AlbevanPose moved = injector.getInstance(PoseTransformationService.class)
                .poseTrans(poses.fromMap(map), poses.fromDoubleValues(1, 0, 0, 0, 0, 0));
        assertEquals("1", DoubleFormatter.format(moved.getX(), 3));
        assertEquals("1", DoubleFormatter.format(moved.getY(), 3));
        assertEquals("1.571", DoubleFormatter.format(moved.getRz(), 3));
        // toArray puts the seventh-axis value 0.5 before the six joint values.
        assertArrayEquals(new double[] {0.5, 1, 2, 3, 4, 5, 6},
                new JointsPositionWithSeventhAxis(new Vector6D(1, 2, 3, 4, 5, 6), 0.5).toArray(), 0);
    }

    @Test
    public void inverseUndoesRotatedPoseAndCompositionOrderMatters() {
        // With no rotation, the inverse just negates the translation.
        assertPose(_service.poseInv(new AlbevanPose(1, 2, 3, 0, 0, 0)), -1, -2, -3, 0, 0, 0);
        AlbevanPose inverse = _service.poseInv(FRAME);
        // The inverse rotation is −π/2, and its translation is −(1,0,0) rotated by −π/2, which
        // gives (0,1,0).
        assertPose(inverse, 0, 1, 0, 0, 0, -HALF_PI);
        // Composing a pose with its inverse yields the identity pose.
        assertPose(_service.poseTrans(FRAME, inverse), 0, 0, 0, 0, 0, 0);
        AlbevanPose turn = new AlbevanPose(0, 0, 0, 0, 0, Math.PI);
        // With an identity first pose, FRAME's offset is added unrotated: 1 + 1 = 2 along x.
        assertPose(_service.poseTrans(new AlbevanPose(1, 0, 0, 0, 0, 0), FRAME), 2, 0, 0, 0, 0, HALF_PI);
        // Turning by π maps FRAME's offset to (−1,0,0). The angles sum to 3π/2, which is reported
        // as −π/2, so composition order matters here.
        assertPose(_service.poseTrans(turn, FRAME), -1, 0, 0, 0, 0, -HALF_PI);
        // Two half turns total 2π and come back as all zeros.
        assertPose(_service.poseTrans(turn, turn), 0, 0, 0, 0, 0, 0);
    }

    @Test
    public void rodriguesAndQuaternionFollowTheCommentExamples() {
        AngleAxis quarterZ = new AngleAxis(HALF_PI, Vector3D.PLUS_K);
        assertEquals(0, Vector3D.distance(Vector3D.PLUS_J,
                _service.getRotatedVectorUsingRodriguesFormula(quarterZ, Vector3D.PLUS_I)), 1e-12);
        Quaternion half = _service.getQuaternionFromAngleAxis(new AngleAxis(Math.PI, Vector3D.PLUS_K));
        // A half turn about z gives the quaternion (cos π/2, 0, 0, sin π/2) = (0, 0, 0, 1).
        assertTrue(half.equals(new Quaternion(0, 0, 0, 1), 1e-12));
        // For a near-zero angle the identity constant itself is returned (same instance), not a
        // freshly built quaternion.
        assertSame(Quaternion.IDENTITY, _service.getQuaternionFromAngleAxis(new AngleAxis(1e-7, Vector3D.PLUS_J)));
    }

    @Test
    public void wrenchMovesMomentByForceCrossOffsetThenRotates() {
        double[] wrench = {0, 0, 10, 1, 1, 1};
        // moveWrench updates the given array in place and returns it. Force (0,0,10) crossed with
        // offset (1,0,0) is (0,10,0), so the y moment goes from 1 to 11.
        assertSame(wrench, _service.moveWrench(Vector3D.PLUS_I, wrench));
        assertArrayEquals(new double[] {0, 0, 10, 1, 11, 1}, wrench, 0);
        assertArrayEquals(new double[] {0, 1, 0, -1, 0, 0},
                _service.rotateWrench(FRAME.getAngleAxis(), new double[] {1, 0, 0, 0, 1, 0}), 1e-12);
        SensorForceData force = new SensorForceData(0, 0, 10, 0, 0, 0);
        // A pure z force is unchanged by the z rotation, while FRAME's offset adds a −10 moment
        // about y.
        assertTrue(_service.wrenchTrans(FRAME, force).isApprox(new SensorForceData(0, 0, 10, 0, -10, 0), 1e-9));
        SensorForceData x = new SensorForceData(1, 0, 0, 0, 0, 1);
        // A force along x is parallel to the x offset, so it adds no moment. Expressing it in the
        // rotated frame maps x to −y, and the z moment stays put; both methods agree.
        assertTrue(_service.getFlangeWrenchExpressedInFlange(FRAME, x).isApprox(new SensorForceData(0, -1, 0, 0, 0, 1), 1e-9));
        assertTrue(_service.getWrenchExpressedInNewFeature(FRAME, x).isApprox(new SensorForceData(0, -1, 0, 0, 0, 1), 1e-9));
    }
}
