/*
 * Builds the full contact offset checklist from three checks: running the sequence, moving the
 * robot to the last stored offset pose for the feature, and comparing the feature's named pose
 * with that same pose. Each check comes from an injected factory, and where a check has a paired
 * action, the action is built first and handed to the check's factory. The feature name from
 * ContactOffsetModel keys the lookup in ContactOffsetSharedModel, and both models are read when
 * create runs, not when the factory is constructed.
 */
package com.albevan.copilot.core.features.contactOffset.services.factories;

import com.google.inject.Inject;
import com.albevan.copilot.core.commons.checklist.model.ChecklistModel;
import com.albevan.copilot.core.commons.checklist.presets.actions.MoveRobotToPoseAction;
import com.albevan.copilot.core.commons.checklist.presets.actions.MoveRobotToPoseActionFactory;
import com.albevan.copilot.core.commons.checklist.presets.items.NamedPoseToPoseComparisonCheck;
import com.albevan.copilot.core.commons.checklist.presets.items.NamedPoseToPoseComparisonCheckFactory;
import com.albevan.copilot.core.commons.checklist.presets.items.RobotAtPoseCheck;
import com.albevan.copilot.core.commons.checklist.presets.items.RobotAtPoseCheckFactory;
import com.albevan.copilot.core.features.contactOffset.models.ContactOffsetChecklistStrings;
import com.albevan.copilot.core.features.contactOffset.models.ContactOffsetModel;
import com.albevan.copilot.core.features.contactOffset.models.ContactOffsetSharedModel;
import com.albevan.copilot.core.features.contactOffset.services.ExecuteSequenceAction;
import com.albevan.copilot.core.features.contactOffset.services.SequenceExecutedCheck;
import com.albevan.robot.core.AlbevanPose;

public class ContactOffsetChecklistModelFactory {

	private final ExecuteSequenceActionFactory _executeSequenceActionFactory;
	private final SequenceExecutedCheckFactory _sequenceExecutedCheckFactory;
	private final MoveRobotToPoseActionFactory _moveRobotToPoseActionFactory;
	private final RobotAtPoseCheckFactory _robotAtPoseCheckFactory;
	private final NamedPoseToPoseComparisonCheckFactory _namedPoseToPoseComparisonCheckFactory;
	private final ContactOffsetModel _contactOffsetModel;
	private final ContactOffsetSharedModel _contactOffsetSharedModel;

	@Inject
	public ContactOffsetChecklistModelFactory(ContactOffsetModel contactOffsetModel,
			ContactOffsetSharedModel contactOffsetSharedModel, ExecuteSequenceActionFactory executeSequenceActionFactory,
			SequenceExecutedCheckFactory sequenceExecutedCheckFactory,
			MoveRobotToPoseActionFactory moveRobotToPoseActionFactory,
			RobotAtPoseCheckFactory robotAtPoseCheckFactory,
			NamedPoseToPoseComparisonCheckFactory namedPoseToPoseComparisonCheckFactory) {
		_contactOffsetModel = contactOffsetModel;
		_contactOffsetSharedModel = contactOffsetSharedModel;
		_executeSequenceActionFactory = executeSequenceActionFactory;
		_sequenceExecutedCheckFactory = sequenceExecutedCheckFactory;
		_moveRobotToPoseActionFactory = moveRobotToPoseActionFactory;
		_robotAtPoseCheckFactory = robotAtPoseCheckFactory;
		_namedPoseToPoseComparisonCheckFactory = namedPoseToPoseComparisonCheckFactory;
	}

	public ChecklistModel create(ContactOffsetChecklistStrings contactOffsetChecklistStrings) {
		String featureToOffset = _contactOffsetModel.getFeatureToOffset();
		// The pose is looked up once here and shared by the move action and the robot-at-pose
		// check, so both target the same pose. The comparison check below repeats the lookup
		// instead of reusing this value, so it gets the same pose only if the shared model has not
		// changed in between.
		AlbevanPose lastContactOffsetPose = _contactOffsetSharedModel.getLastContactOffsetFeaturePose(featureToOffset);

		ExecuteSequenceAction executeSequenceAction = _executeSequenceActionFactory
				.create(contactOffsetChecklistStrings.getExecuteSequenceActionText());
		// The two true flags map to the factory's required and preCondition parameters, so the
		// sequence check is marked as both.
		SequenceExecutedCheck sequenceExecutedCheck = _sequenceExecutedCheckFactory.create(
				contactOffsetChecklistStrings.getSequenceExecutedCheckDescription(), executeSequenceAction, true, true);

		MoveRobotToPoseAction moveRobotToPositionAction = _moveRobotToPoseActionFactory.create(
				contactOffsetChecklistStrings.getMoveRobotToPositionActionText(), lastContactOffsetPose);
		// The robot-at-pose check is given the move action and the pose looked up above. Its two
		// flags are both false, unlike the sequence check's.
		RobotAtPoseCheck robotAtPoseCheck = _robotAtPoseCheckFactory.create(
				contactOffsetChecklistStrings.getRobotAtLastOffsetPoseCheckDescription(), moveRobotToPositionAction,
				lastContactOffsetPose, false, false);

		NamedPoseToPoseComparisonCheck namedPoseToPoseCheck = _namedPoseToPoseComparisonCheckFactory.create(
				contactOffsetChecklistStrings.getNamedPoseToPoseComparisonCheckDescription(),
				_contactOffsetSharedModel.getLastContactOffsetFeaturePose(featureToOffset), featureToOffset, true,
				false);

		ChecklistModel checklistModel = new ChecklistModel(
				contactOffsetChecklistStrings.getContactOffsetChecklistPassedDescriptionText(),
				contactOffsetChecklistStrings.getContactOffsetChecklistFailedDescriptionText());
		// Items are added in this order: sequence check first, then robot position, then pose
		// comparison.
		checklistModel.addItems(sequenceExecutedCheck, robotAtPoseCheck, namedPoseToPoseCheck);

		return checklistModel;
	}
}
