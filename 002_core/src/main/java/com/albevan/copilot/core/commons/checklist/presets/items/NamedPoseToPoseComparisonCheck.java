/*
 * Checklist item without an action that passes when the pose stored under a name matches an
 * expected pose. Each run of the update runnable looks the pose up again through the named pose
 * provider, so the result follows later changes to the saved pose, and writes PASSED or FAILED
 * into the inherited state.
 */
package com.albevan.copilot.core.commons.checklist.presets.items;

import com.albevan.copilot.core.commons.checklist.model.AbstractChecklistItem;
import com.albevan.copilot.core.commons.checklist.model.ChecklistAction;
import com.albevan.copilot.core.commons.checklist.model.ChecklistState;
import com.albevan.copilot.core.commons.pose.NamedPoseProvider;
import com.albevan.robot.core.AlbevanPose;

/**
 * This ChecklistItem implementation checks that the pose saved under a given name
 * matches the expected pose.
 */
public class NamedPoseToPoseComparisonCheck extends AbstractChecklistItem {

    /**
     * Precision argument handed to AlbevanPose.equals when the two poses are compared.
     */
    private final static double POSE_COMPARISON_PRECISION = 0.001;
    private final String _description;

    private final AlbevanPose _expectedPose;

    private final NamedPoseProvider _namedPoseProvider;
    private final String _namedPoseName;

    public NamedPoseToPoseComparisonCheck(String description, AlbevanPose expectedPose,
                                          NamedPoseProvider namedPoseProvider, String namedPoseName,
                                          boolean required, boolean preCondition) {
        super(required, preCondition);

        _description = description;
        _expectedPose = expectedPose;

        _namedPoseProvider = namedPoseProvider;
        _namedPoseName = namedPoseName;
    }

    @Override
    public String getDescription() {
        return _description;
    }

    @Override
    public ChecklistAction getAction() {
        // This check offers no action, so callers get null here.
        return null;
    }

    @Override
    public Runnable getUpdateRunnable() {
        // Each call returns a new runnable, but all of them write the same inherited _state field.
        return new Runnable() {
            @Override
            public void run() {
                AlbevanPose namedPose = _namedPoseProvider.getPoseFromName(_namedPoseName);
                // A name with no saved pose gets null from the provider and counts as FAILED; the
                // null check keeps equals from being called on it.
                if ( namedPose != null && namedPose.equals(_expectedPose, POSE_COMPARISON_PRECISION) ) {
                    _state = ChecklistState.PASSED;
                } else {
                    _state = ChecklistState.FAILED;
                }
            }
        };
    }

    public AlbevanPose getExpectedPose() {
        return _expectedPose;
    }

    public String getNamedPoseName() {
        return _namedPoseName;
    }
}
