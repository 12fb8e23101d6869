package org.bravibex.tm.api.report.form.composite;

/**
 * Selection by milestones, by id: submits {@code MILESTONE_PICKER}.
 */
public class MilestonePickerOption extends CompositeOptionInput {

	public MilestonePickerOption() {
		// RadioButtonsGroup matches the submitted value against this exact string.
		super("MILESTONE_PICKER");
	}
}
