/*
 * Checklist item without an action that compares two poses fixed at construction and stores PASSED
 * or FAILED when its update runnable runs. Neither pose is read again from any source, so the
 * result changes between runs only if the pose objects themselves change.
 */
package com.albevan.copilot.core.commons.checklist.presets.items;

import com.albevan.copilot.core.commons.checklist.model.AbstractChecklistItem;
import com.albevan.copilot.core.commons.checklist.model.ChecklistAction;
import com.albevan.copilot.core.commons.checklist.model.ChecklistState;
import com.albevan.robot.core.AlbevanPose;

public class PoseComparisonCheck extends AbstractChecklistItem {

    /**
     * Precision argument passed to AlbevanPose.equals.
     */
    private final static double POSE_COMPARISON_PRECISION = 0.001;
    private final String _description;

    private final AlbevanPose _expectedPose;
    private final AlbevanPose _actualPose;

    public PoseComparisonCheck(String description, AlbevanPose expectedPose, AlbevanPose actualPose,
                               boolean required, boolean preCondition) {
        super(required, preCondition);

        _description = description;
        _expectedPose = expectedPose;
        _actualPose = actualPose;
    }

    @Override
    public String getDescription() {
        return _description;
    }

    @Override
    public ChecklistAction getAction() {
        return null;
    }

    @Override
    public Runnable getUpdateRunnable() {
        return new Runnable() {
            @Override
            public void run() {
                // equals is called on the actual pose, so that pose must be non-null when the
                // runnable runs; the state stays UNKNOWN until the first run.
                if (_actualPose.equals(_expectedPose, POSE_COMPARISON_PRECISION)) {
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

    public AlbevanPose getActualPose() {
        return _actualPose;
    }
}
