/*
 * Builds the checklist for the apply-contact-offset step, which holds one check: the named pose of
 * the feature being offset compared with the last contact offset pose stored for that feature. The
 * feature name comes from ApplyContactOffsetModel and is the key for the lookup in
 * ContactOffsetSharedModel, so both models should be filled in before create is called.
 */
package com.albevan.copilot.core.features.contactOffset.services.factories;

import com.albevan.copilot.core.commons.checklist.model.ChecklistModel;
import com.albevan.copilot.core.commons.checklist.presets.items.NamedPoseToPoseComparisonCheck;
import com.albevan.copilot.core.commons.checklist.presets.items.NamedPoseToPoseComparisonCheckFactory;
import com.albevan.copilot.core.features.contactOffset.models.ContactOffsetChecklistStrings;
import com.albevan.copilot.core.features.contactOffset.models.ContactOffsetSharedModel;
import com.albevan.copilot.core.features.contactOffset.models.apply.ApplyContactOffsetModel;

import javax.inject.Inject;

public class ApplyContactOffsetChecklistModelFactory {

	private final NamedPoseToPoseComparisonCheckFactory _namedPoseToPoseComparisonCheckFactory;
	private final ApplyContactOffsetModel _applyContactOffsetModel;
	private final ContactOffsetSharedModel _contactOffsetSharedModel;

	@Inject
	public ApplyContactOffsetChecklistModelFactory(
			NamedPoseToPoseComparisonCheckFactory namedPoseToPoseComparisonCheckFactory,
			ApplyContactOffsetModel applyContactOffsetModel, ContactOffsetSharedModel contactOffsetSharedModel) {
		_namedPoseToPoseComparisonCheckFactory = namedPoseToPoseComparisonCheckFactory;
		_applyContactOffsetModel = applyContactOffsetModel;
		_contactOffsetSharedModel = contactOffsetSharedModel;
	}

	/**
	 * Both models are read on each call rather than at construction, so the checklist reflects the
	 * feature and stored pose current at that moment. The passed and failed texts are the
	 * apply-specific variants from the strings object.
	 */
	public ChecklistModel create(ContactOffsetChecklistStrings contactOffsetChecklistStrings) {
		String featureToOffset = _applyContactOffsetModel.getFeatureToOffset();
		NamedPoseToPoseComparisonCheck namedPoseToPoseCheck = _namedPoseToPoseComparisonCheckFactory.create(
				contactOffsetChecklistStrings.getNamedPoseToPoseComparisonCheckDescription(),
				_contactOffsetSharedModel.getLastContactOffsetFeaturePose(featureToOffset), featureToOffset, true,
				false);

		ChecklistModel checklistModel = new ChecklistModel(
				contactOffsetChecklistStrings.getApplyContactOffsetChecklistPassedDescriptionText(),
				contactOffsetChecklistStrings.getApplyContactOffsetChecklistFailedDescriptionText());
		// Only this one item is added, so the checklist's pass or fail outcome rests on the pose
		// comparison.
		checklistModel.addItem(namedPoseToPoseCheck);

		return checklistModel;
	}
}
