/*
 * Supplies display texts for the contact offset checklists: passed and failed descriptions for the
 * apply and teach checklists, the descriptions of individual checks, and the labels of their
 * actions.
 */
package com.albevan.copilot.core.features.contactOffset.models;

public interface ContactOffsetChecklistStrings {

    String getApplyContactOffsetChecklistPassedDescriptionText();

    String getApplyContactOffsetChecklistFailedDescriptionText();

    String getContactOffsetChecklistPassedDescriptionText();

    String getContactOffsetChecklistFailedDescriptionText();

    String getExecuteSequenceActionText();

    String getSequenceExecutedCheckDescription();

    String getRobotAtLastOffsetPoseCheckDescription();

    String getNamedPoseToPoseComparisonCheckDescription();

    String getMoveRobotToPositionActionText();
}
