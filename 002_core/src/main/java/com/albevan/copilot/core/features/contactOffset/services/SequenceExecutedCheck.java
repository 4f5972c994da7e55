/*
 * Checklist item that passes only when the sequence has run since load and a named pose exists for
 * the model's feature. Its update runnable recomputes the inherited _state from those two facts.
 * The same pass enables the paired ExecuteSequenceAction only when the named pose exists, so the
 * sequence cannot be launched for a feature without a pose.
 */
package com.albevan.copilot.core.features.contactOffset.services;

import com.albevan.copilot.core.commons.checklist.model.AbstractChecklistItem;
import com.albevan.copilot.core.commons.checklist.model.ChecklistState;
import com.albevan.copilot.core.commons.pose.NamedPoseProvider;
import com.albevan.copilot.core.features.contactOffset.models.ContactOffsetModel;

public class SequenceExecutedCheck extends AbstractChecklistItem<ExecuteSequenceAction> {
    private final String _description;
    private final ContactOffsetModel _contactOffsetModel;
    private final ExecuteSequenceAction _executeSequenceAction;
    private final NamedPoseProvider _namedPoseProvider;

    public SequenceExecutedCheck(final String description,
                                 final ContactOffsetModel contactOffsetModel,
                                 final ExecuteSequenceAction executeSequenceAction,
                                 boolean required,
                                 boolean preCondition,
                                 NamedPoseProvider namedPoseProvider) {
        // The required and preCondition flags go unchanged to AbstractChecklistItem.
        super(required, preCondition);
        _description = description;
        _contactOffsetModel = contactOffsetModel;
        _executeSequenceAction = executeSequenceAction;
        this._namedPoseProvider = namedPoseProvider;
    }


    @Override
    public String getDescription() {
        return _description;
    }

    @Override
    public ExecuteSequenceAction getAction() {
        return _executeSequenceAction;
    }

    @Override
    public Runnable getUpdateRunnable() {
        return new Runnable() {
            @Override
            public void run() {
                // The pose is looked up once per run, so the state and the action flag use the
                // same answer.
                final boolean namedPosedExists = _namedPoseProvider.namedPoseExists(_contactOffsetModel.getFeatureToOffset());

                // Executed with a missing pose gives FAILED and disables the action; not executed
                // with an existing pose gives FAILED with the action enabled, so the user can run
                // it.
                if (_contactOffsetModel.hasExecutedSinceLoad() && namedPosedExists) {
                    _state = ChecklistState.PASSED;
                } else {
                    _state = ChecklistState.FAILED;
                }

                // This depends only on the pose, not on whether the sequence ran, so a passed
                // check can still be rerun.
                _executeSequenceAction.setActionEnabled(namedPosedExists);
            }
        };
    }

    public ContactOffsetModel getContactOffsetModel() {
        return _contactOffsetModel;
    }

}
