package org.bravibex.tm.plugin.bugtracker.mantis.internal.domain.project.customfields.converter;

import org.bravibex.tm.bugtracker.advanceddomain.Field;
import org.bravibex.tm.bugtracker.advanceddomain.FieldValue;
import org.bravibex.tm.plugin.bugtracker.mantis.internal.client.model.ProjectCustomField;
import org.bravibex.tm.plugin.bugtracker.mantis.internal.domain.project.customfields.PossibleValues;

/**
 * Turns a Mantis custom field of listed values into a field of the report form that offers its possible values.
 */
public class CollectionFieldConverter extends BasicFieldConverter {

	@Override
	public Field convert(ProjectCustomField customField, String inputType) {
		// Keeps the id, label and rendering of the basic conversion.
		Field field = super.convert(customField, inputType);
		// Each possible value is both id and scalar, so the chosen text itself comes back as the
		// field's value.
		field.setPossibleValues(PossibleValues.fromMantisScalar(customField.getPossibleValue()).stream()
				.map(value -> new FieldValue(value, value))
				.toArray(FieldValue[]::new));
		return field;
	}
}
