/*
 * Shows live force and moment readings from a sensor on a view, converted to the frame the view
 * currently selects. Readings arrive from SensorForceDataProvider in sensorForceDataReceived,
 * which stores the latest one and redraws. onActivated parses the TCP offset and subscribes, and
 * onDeactivated unsubscribes. setLiveForcesView must be called before the first reading arrives,
 * because every redraw writes to the view field. Until a reading has been received, all six fields
 * show a placeholder of dashes.
 */
package com.albevan.copilot.core.commons.features.forceSensor.gui;

import com.google.inject.Inject;
import com.albevan.copilot.core.commons.features.forceSensor.infra.SensorForceDataListener;
import com.albevan.copilot.core.commons.features.forceSensor.infra.SensorForceDataProvider;
import com.albevan.copilot.core.commons.features.forceSensor.model.SensorForceData;
import com.albevan.copilot.core.commons.features.forceSensor.services.SensorForceDataConverter;
import com.albevan.copilot.core.commons.pose.service.PoseTransformationService;
import com.albevan.robot.core.AlbevanPose;

import java.util.List;

public class LiveForcesPresenter implements SensorForceDataListener {

    /**
     * Forces get one decimal and moments two. String.format uses the default locale, so the
     * decimal separator can differ between systems.
     */
    private static final String FORCE_DECIMAL_FORMAT = "%.1f";
    private static final String MOMENT_DECIMAL_FORMAT = "%.2f";
    private static final String EMPTY_FORCE_AND_MOMENT_STRING = "----------";
    /**
     * Serves as the actual TCP pose when the view is first attached. If a reading already exists
     * by then, the conversion runs with this zero pose.
     */
    private static final AlbevanPose EMPTY_ALBEVAN_POSE = AlbevanPose.zero();

    private final SensorForceDataProvider _sensorForceDataProvider;
    private final SensorForceDataConverter _sensorForceDataConverter;
    private final PoseTransformationService _poseTransformationService;
    private LiveForcesView _liveForcesView;

    /**
     * Latest reading, which stays null until the first callback and is not cleared by
     * onDeactivated.
     */
    private SensorForceData _sensorForceData;
    /**
     * TCP offset pose, null before onActivated.
     */
    private AlbevanPose _tcpOffsetPose;

    @Inject
    public LiveForcesPresenter(SensorForceDataProvider sensorForceDataProvider, SensorForceDataConverter sensorForceDataConverter,
                               PoseTransformationService poseTransformationService) {
         _sensorForceDataProvider = sensorForceDataProvider;
         _sensorForceDataConverter = sensorForceDataConverter;
         _poseTransformationService = poseTransformationService;
    }

    public void setLiveForcesView(LiveForcesView liveForcesView) {
         _liveForcesView = liveForcesView;
         updateViewWithModel(EMPTY_ALBEVAN_POSE);
    }

    public void onActivated(List<Double> tcpOffsetPose) {
         // The offset is assigned before subscribing, so a reading delivered right after
         // registration already finds it.
         _tcpOffsetPose = new AlbevanPose(tcpOffsetPose);
         _sensorForceDataProvider.addSensorForceDataListener(this);
    }

    public void onDeactivated() {
         _sensorForceDataProvider.removeSensorForceDataListener(this);
    }

    @Override
    public void sensorForceDataReceived(SensorForceData sensorForceData, AlbevanPose actualTcpPose) {
         _sensorForceData = sensorForceData;
         updateViewWithModel(actualTcpPose);
    }

    private void updateViewWithModel(AlbevanPose actualTcpPose) {
        if(_sensorForceData == null) {
            setEmptyForcesAndMoments();
        }
        else {
            setForcesAndMomentsAccordingToWrenchSource(actualTcpPose);
        }
    }

    private void setForcesAndMomentsAccordingToWrenchSource(AlbevanPose actualTcpPose) {
        // The default branch covers SENSOR and any other value. A null wrench source throws
        // NullPointerException here. getAtTcp takes TCP-to-sensor, the inverse of the TCP offset.
        switch (_liveForcesView.getWrenchSource()) {
            // For a pure translation offset of 0.1 along z, the inverse passed here is a
            // translation of -0.1 along z.
            case TCP:
                setForcesAndMomentsFromModel(_sensorForceDataConverter.getAtTcp(_sensorForceData, actualTcpPose,
                        _poseTransformationService.poseInv(_tcpOffsetPose)));
                break;
            case BASE:
                // BASE and the default branch pass the offset as given, not inverted.
                setForcesAndMomentsFromModel(_sensorForceDataConverter.getAtBase(_sensorForceData, actualTcpPose, _tcpOffsetPose));
                break;
            default:
                setForcesAndMomentsFromModel(_sensorForceDataConverter.getAtSensor(_sensorForceData, actualTcpPose, _tcpOffsetPose));
                break;
        }
    }

    private void setEmptyForcesAndMoments() {
        _liveForcesView.setForceX(EMPTY_FORCE_AND_MOMENT_STRING);
        _liveForcesView.setForceY(EMPTY_FORCE_AND_MOMENT_STRING);
        _liveForcesView.setForceZ(EMPTY_FORCE_AND_MOMENT_STRING);
        _liveForcesView.setMomentX(EMPTY_FORCE_AND_MOMENT_STRING);
        _liveForcesView.setMomentY(EMPTY_FORCE_AND_MOMENT_STRING);
        _liveForcesView.setMomentZ(EMPTY_FORCE_AND_MOMENT_STRING);
    }

    private void setForcesAndMomentsFromModel(SensorForceData sensorForceData) {
        // Formatter rounds HALF_UP, so a force of 12.345 shows as 12.3 and a moment of 0.456 as
        // 0.46.
        _liveForcesView.setForceX(String.format(FORCE_DECIMAL_FORMAT, sensorForceData.getForceX()));
        _liveForcesView.setForceY(String.format(FORCE_DECIMAL_FORMAT, sensorForceData.getForceY()));
        _liveForcesView.setForceZ(String.format(FORCE_DECIMAL_FORMAT, sensorForceData.getForceZ()));
        _liveForcesView.setMomentX(String.format(MOMENT_DECIMAL_FORMAT, sensorForceData.getMomentX()));
        _liveForcesView.setMomentY(String.format(MOMENT_DECIMAL_FORMAT, sensorForceData.getMomentY()));
        _liveForcesView.setMomentZ(String.format(MOMENT_DECIMAL_FORMAT, sensorForceData.getMomentZ()));
    }
}
