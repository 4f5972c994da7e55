/*
 * Creates ExecuteSequenceAction objects from a caller-supplied text and the injected
 * ContactOffsetPresenter. Every action from one factory holds the same presenter reference.
 */
package com.albevan.copilot.core.features.contactOffset.services.factories;

import com.albevan.copilot.core.features.contactOffset.gui.ContactOffsetPresenter;
import com.albevan.copilot.core.features.contactOffset.services.ExecuteSequenceAction;

import javax.inject.Inject;

public class ExecuteSequenceActionFactory {

	private final ContactOffsetPresenter _contactOffsetPresenter;

	@Inject
	public ExecuteSequenceActionFactory(ContactOffsetPresenter contactOffsetPresenter) {
		_contactOffsetPresenter = contactOffsetPresenter;
	}

	public ExecuteSequenceAction create(String actionText) {
		return new ExecuteSequenceAction(actionText, _contactOffsetPresenter);
	}
}
