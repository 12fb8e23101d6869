package org.bravibex.tm.plugin.bugtracker.mantis.internal.domain.project.customfields.converter;

import org.bravibex.tm.bugtracker.advanceddomain.Field;
import org.bravibex.tm.plugin.bugtracker.mantis.internal.client.model.ProjectCustomField;

/**
 * How a type of Mantis custom field shows in the report form: its converter and the widget it is shown with.
 */
public class CustomFieldConverterType {

	private final BasicFieldConverter converter;
	private final String inputType;

	/**
	 * The widget is fixed here, so one converter class can serve several custom field types with
	 * different widgets.
	 */
	public CustomFieldConverterType(BasicFieldConverter converter, String inputType) {
		this.converter = converter;
		this.inputType = inputType;
	}

	/**
	 * Every field converted through this type gets the same widget.
	 */
	public Field convert(ProjectCustomField customField) {
		return converter.convert(customField, inputType);
	}
}
