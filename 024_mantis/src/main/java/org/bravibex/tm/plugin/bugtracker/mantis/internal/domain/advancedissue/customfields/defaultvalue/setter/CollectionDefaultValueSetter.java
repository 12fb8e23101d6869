package org.bravibex.tm.plugin.bugtracker.mantis.internal.domain.advancedissue.customfields.defaultvalue.setter;

import java.util.List;

import org.bravibex.tm.bugtracker.advanceddomain.AdvancedIssue;
import org.bravibex.tm.bugtracker.advanceddomain.FieldValue;
import org.bravibex.tm.plugin.bugtracker.mantis.internal.client.model.ProjectCustomField;
import org.bravibex.tm.plugin.bugtracker.mantis.internal.domain.project.customfields.PossibleValues;

/**
 * A {@link CollectionDefaultValueSetter} is used with multiple selections: {@code checkbox}, {@code multilist}. The
 * default values ({@code |}-separated) that are possible values are selected: each one a value of the composite, and
 * all of them, comma-separated, the scalar, as the check boxes send them.
 */
public class CollectionDefaultValueSetter implements DefaultValueSetter {

	@Override
	public void setDefaultValue(ProjectCustomField customField, AdvancedIssue advancedIssue) {
		List<String> selected = PossibleValues.retainKnown(
				PossibleValues.fromMantisScalar(customField.getDefaultValue()), customField);
		// When no default is a known value, nothing is set, rather than an empty selection.
		if (selected.isEmpty()) {
			return;
		}
		// For example, selected ["red", "blue"] gives the scalar "red,blue" and a composite of
		// "red" and "blue".
		String joined = String.join(",", selected);
		FieldValue value = new FieldValue(joined, joined);
		value.setComposite(selected.stream().map(item -> new FieldValue(item, item)).toArray(FieldValue[]::new));
		advancedIssue.setFieldValue(customField.getName(), value);
	}
}
