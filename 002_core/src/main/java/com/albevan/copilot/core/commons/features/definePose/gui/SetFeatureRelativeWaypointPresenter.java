/*
 * Presents a waypoint kept in a feature-relative frame. A recorded pose passes through the inverse
 * offset transformation before it is stored, and the forward transformation is applied when moving
 * back to the point. Guice builds it as a singleton with only the PoseTransformer. The model,
 * offset type and controller arrive later through onActivated, which must run before any other
 * call, since until then those fields are null. Because the instance is shared, each activation
 * replaces the previous collaborators.
 */
package com.albevan.copilot.core.commons.features.definePose.gui;

import com.google.inject.Inject;
import com.google.inject.Singleton;
import com.albevan.copilot.core.commons.features.definePose.infra.WaypointController;
import com.albevan.copilot.core.commons.features.definePose.model.WaypointModel;
import com.albevan.copilot.core.commons.features.offsetType.model.OffsetTypeModel;
import com.albevan.copilot.core.commons.features.offsetType.services.PoseTransformer;
import com.albevan.robot.core.AlbevanPose;
import com.albevan.robot.core.Vector6D;

@Singleton
public class SetFeatureRelativeWaypointPresenter implements SetWaypointPresenter {

    private PoseTransformer _poseTransformer;
    private WaypointModel _waypointModel;
    private OffsetTypeModel _offsetTypeModel;
    private WaypointController _waypointController;


    @Inject
    public SetFeatureRelativeWaypointPresenter(PoseTransformer poseTransformer) {
        _poseTransformer = poseTransformer;
    }

    public void onActivated(WaypointModel waypointModel, OffsetTypeModel offsetTypeModel, WaypointController waypointController) {

        _waypointModel = waypointModel;
        _offsetTypeModel = offsetTypeModel;
        _waypointController = waypointController;
    }

    @Override
    public void onSetWaypoint(AlbevanPose pose, Vector6D joints) {
        // PoseTransformer decides from the offset type model whether a transformation is needed,
        // so the stored pose can be either the raw pose or the inverse-transformed one.
        AlbevanPose transformedPose = _poseTransformer.applyInverseTransformationIfNecessary(_offsetTypeModel, pose);
        _waypointModel.setWaypoint(transformedPose, joints);
    }

    @Override
    public void onAddWaypoint() {
        _waypointController.showWaypointSelectionView();
    }

    @Override
    public void onMoveToPoint() {

        // With no waypoint defined the call does nothing, and no movement request reaches the
        // controller.
        if (_waypointModel.isWaypointDefined()) {

            // The forward transformation mirrors the inverse one in onSetWaypoint, while the joint
            // positions pass unchanged.
            AlbevanPose pose = _poseTransformer.applyForwardTransformationIfNecessary(_offsetTypeModel, _waypointModel.getPose());
            _waypointController.moveRobotToWaypoint(pose, _waypointModel.getJointPositions());
        }
    }

    @Override
    public void onStopRobotMovement() {
        _waypointController.stopRobotMovement();
    }

    @Override
    public boolean isWaypointSet() {
        return _waypointModel.isWaypointDefined();
    }

}
