package org.bravibex.tm.bugtracker.advanceddomain;

import java.util.ArrayList;
import java.util.List;

/**
 * Changes that a connector asks the report form to make, in answer to a {@link DelegateCommand}.
 */
public class ChangeSet {

	/**
	 * The only kind: each change replaces a field's value.
	 */
	public enum ChangeKind {
		/** the field takes the new value */
		REPLACE_VALUE
	}

	/**
	 * @param fieldId the field of the form that changes
	 * @param value its new value
	 * @param field its new definition, null where it keeps its own
	 */
	public record Change(ChangeKind kind, String fieldId, FieldValue value, Field field) {
	}

	/**
	 * Starts empty and getChanges() returns the list itself, so changes are added through it.
	 */
	private final List<Change> changes = new ArrayList<>();

	public List<Change> getChanges() {
		return changes;
	}
}
