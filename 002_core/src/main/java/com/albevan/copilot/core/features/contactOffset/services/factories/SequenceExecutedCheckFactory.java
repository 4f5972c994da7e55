/*
 * Produces SequenceExecutedCheck objects. Each one joins the caller's description, action and
 * flags with the injected ContactOffsetModel and NamedPoseProvider.
 */
package com.albevan.copilot.core.features.contactOffset.services.factories;

import com.google.inject.Inject;
import com.albevan.copilot.core.commons.pose.NamedPoseProvider;
import com.albevan.copilot.core.features.contactOffset.models.ContactOffsetModel;
import com.albevan.copilot.core.features.contactOffset.services.ExecuteSequenceAction;
import com.albevan.copilot.core.features.contactOffset.services.SequenceExecutedCheck;

public class SequenceExecutedCheckFactory {

	private final NamedPoseProvider _namedPoseProvider;
	private final ContactOffsetModel _contactOffsetModel;

	@Inject
	public SequenceExecutedCheckFactory(ContactOffsetModel contactOffsetModel, NamedPoseProvider namedPoseProvider) {
		_namedPoseProvider = namedPoseProvider;
		_contactOffsetModel = contactOffsetModel;
	}

	/**
	 * The constructor takes its arguments in a different order from this method: the model goes
	 * between description and action, and the pose provider goes last.
	 */
	public SequenceExecutedCheck create(String description, ExecuteSequenceAction executeSequenceAction,
			boolean required, boolean preCondition) {
		return new SequenceExecutedCheck(description, _contactOffsetModel, executeSequenceAction, required,
				preCondition, _namedPoseProvider);
	}
}
