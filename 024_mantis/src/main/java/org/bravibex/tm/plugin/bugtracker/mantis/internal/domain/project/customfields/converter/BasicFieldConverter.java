package org.bravibex.tm.plugin.bugtracker.mantis.internal.domain.project.customfields.converter;

import org.bravibex.tm.bugtracker.advanceddomain.Field;
import org.bravibex.tm.bugtracker.advanceddomain.InputType;
import org.bravibex.tm.bugtracker.advanceddomain.Rendering;
import org.bravibex.tm.plugin.bugtracker.mantis.internal.client.model.ProjectCustomField;

/**
 * Turns a Mantis custom field of one free value into a field of the report form, shown with the given widget. The
 * field's id and label are the custom field's name, under which the issue keeps its value.
 */
public class BasicFieldConverter {

	public Field convert(ProjectCustomField customField, String inputType) {
		// The id and the label are both the custom field's name, so createIssue and the default
		// setters find the value under that name.
		Field field = new Field(customField.getName(), customField.getName());
		// The Mantis type goes into the InputType beside the widget. The field is required only
		// where the custom field must be filled on report.
		field.setRendering(new Rendering(new String[]{"SET"}, new InputType(inputType, customField.getType()),
				customField.isRequireReport()));
		return field;
	}
}
