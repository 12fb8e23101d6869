package org.bravibex.tm.bugtracker.advanceddomain;

import java.util.List;

/**
 * Fields that a search form shows together, as one choice of a {@link SelectorField}.
 */
public class FieldGroup extends Field {

	private final List<Field> fields;

	/**
	 * Leaves id and label null. The list is kept as given.
	 */
	public FieldGroup(List<Field> fields) {
		this.fields = fields;
	}

	public List<Field> getFields() {
		return fields;
	}
}
