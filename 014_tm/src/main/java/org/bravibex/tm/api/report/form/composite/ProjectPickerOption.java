package org.bravibex.tm.api.report.form.composite;

/**
 * Selection by projects, by id: submits {@code PROJECT_PICKER}.
 */
public class ProjectPickerOption extends CompositeOptionInput {

	public ProjectPickerOption() {
		// With a fixed value, only the first such option in a group gives its picker.
		super("PROJECT_PICKER");
	}
}
