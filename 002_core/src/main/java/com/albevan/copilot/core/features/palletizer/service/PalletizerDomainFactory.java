/*
 * Builds the palletizer's box, pallet, motion and pickup configuration objects by copying values
 * from the model, keeping no state between calls. The pickup configuration combines a waypoint's
 * pose and joint positions with the model's pickup axis position.
 */
package com.albevan.copilot.core.features.palletizer.service;

import com.albevan.copilot.core.commons.features.definePose.model.WaypointModel;
import com.albevan.copilot.core.commons.pose.model.JointsPositionWithSeventhAxis;
import com.albevan.copilot.core.features.palletizer.model.BoxConfiguration;
import com.albevan.copilot.core.features.palletizer.model.BoxPickupConfiguration;
import com.albevan.copilot.core.features.palletizer.model.MotionConfiguration;
import com.albevan.copilot.core.features.palletizer.model.PalletConfiguration;
import com.albevan.copilot.core.features.palletizer.model.PalletizerModel;

import java.util.ArrayList;

public class PalletizerDomainFactory {

    public static final int DEFAULT_SEVENTH_AXIS_POSITION = 0;
    public static final int MILLIMETER_PER_METER = 1000;

    public BoxConfiguration boxConfigurationFromModel(PalletizerModel model){

        return new BoxConfiguration(
            model.getBoxHeight(),
            model.getBoxWidth(),
            model.getBoxLength(),
            model.getBoxWeight(),
            model.isBoxFinalOrientationLocked());
    }

    public PalletConfiguration palletConfigurationFromModel(PalletizerModel model){
        // Each call creates its own empty list, so no two pallet configurations share it.
        return new PalletConfiguration(
            model.getPalletHeight(),
            model.getPalletWidth(),
            model.getPalletLength(),
            new ArrayList<>());
    }

    public MotionConfiguration motionConfigurationFromModel(PalletizerModel model){
        return new MotionConfiguration(
            model.getSpeedWithPayload(),
            model.getSpeedWithoutPayload(),
            model.getAccelerationWithPayload(),
            model.getAccelerationWithoutPayload(),
            model.isCollisionDetectionEnabled());
    }

    public BoxPickupConfiguration boxPickupConfigurationFromModel(WaypointModel waypointModel, PalletizerModel palletizerModel){

        // Converts the pickup axis position from millimetres to metres. The position is a double,
        // so the fraction stays: 1250 becomes 1.25.
        JointsPositionWithSeventhAxis joints = new JointsPositionWithSeventhAxis(waypointModel.getJointPositions(), palletizerModel.getPickupPointAxisPosition() / MILLIMETER_PER_METER);
        // Only the pose and the joints built above come from the inputs; the third argument is
        // passed as null.
        return new BoxPickupConfiguration(waypointModel.getPose(), joints, null);
    }

}
