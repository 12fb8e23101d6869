package org.bravibex.tm.plugin.bugtracker.mantis.internal.domain.advancedissue.customfields.defaultvalue.setter;

import org.bravibex.tm.bugtracker.advanceddomain.AdvancedIssue;
import org.bravibex.tm.plugin.bugtracker.mantis.internal.client.model.ProjectCustomField;

/**
 * Puts the default value of a Mantis custom field, where it has one, in the report form's new issue, under the
 * field's name.
 */
public interface DefaultValueSetter {

	/**
	 * Implementations set nothing when the field has no usable default, leaving the issue's value
	 * under that name untouched.
	 */
	void setDefaultValue(ProjectCustomField customField, AdvancedIssue advancedIssue);
}
