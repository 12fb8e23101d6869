package org.bravibex.tm.plugin.bugtracker.mantis.internal.domain.advancedissue.customfields.defaultvalue.setter;

import org.bravibex.tm.bugtracker.advanceddomain.AdvancedIssue;
import org.bravibex.tm.bugtracker.advanceddomain.FieldValue;
import org.bravibex.tm.plugin.bugtracker.mantis.internal.client.model.ProjectCustomField;

/**
 * A {@link BasicDefaultValueSetter} is used with the fields of one free value: text, numbers, e-mail.
 */
public class BasicDefaultValueSetter implements DefaultValueSetter {

	@Override
	public void setDefaultValue(ProjectCustomField customField, AdvancedIssue advancedIssue) {
		String defaultValue = customField.getDefaultValue();
		// A null or blank default sets nothing, so the issue gets no value for this field.
		if (defaultValue == null || defaultValue.isBlank()) {
			return;
		}
		// The same text is used for both values of the FieldValue.
		advancedIssue.setFieldValue(customField.getName(), new FieldValue(defaultValue, defaultValue));
	}
}
