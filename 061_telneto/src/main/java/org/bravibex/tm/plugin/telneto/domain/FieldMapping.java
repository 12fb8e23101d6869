package org.bravibex.tm.plugin.telneto.domain;

import java.util.ArrayList;
import java.util.List;

import org.bravibex.tm.domain.synchronisation.SynchronisationFieldMapping;

/**
 * Maps a Squash field (a builtin one or the code of a custom field) to a Jira field (its id or its name). Identity is
 * the Squash field alone, so a configuration holds at most one mapping per Squash field.
 */
public class FieldMapping extends SynchronisationFieldMapping {

	private String jiraField;

	public FieldMapping() {
	}

	private FieldMapping(String squashField, String jiraField, boolean locked) {
		this.squashField = squashField;
		this.jiraField = jiraField;
		setLocked(locked);
	}

	/**
	 * The mappings that every configuration holds, locked: a new list each time.
	 */
	public static List<FieldMapping> getBuiltinMapping() {
		List<FieldMapping> builtin = new ArrayList<>();
		builtin.add(new FieldMapping(BuiltinSquashField.REFERENCE.toString(), "issuekey", true));
		builtin.add(new FieldMapping(BuiltinSquashField.LABEL.toString(), "summary", true));
		builtin.add(new FieldMapping(BuiltinSquashField.DESCRIPTION.toString(), "description", true));
		builtin.add(new FieldMapping(BuiltinSquashField.CRITICALITY.toString(), "priority", true));
		return builtin;
	}

	/**
	 * A probe that equals the mapping of that Squash field.
	 */
	public static FieldMapping byId(String id) {
		return new FieldMapping(id, null, false);
	}

	public String getJiraField() {
		return jiraField;
	}

	public void setJiraField(String jiraField) {
		this.jiraField = jiraField;
	}

	@Override
	public String toString() {
		return squashField + "<->" + jiraField;
	}

	@Override
	public int hashCode() {
		return squashField == null ? 0 : squashField.hashCode();
	}

	@Override
	public boolean equals(Object obj) {
		if (this == obj) {
			return true;
		}
		if (obj == null || getClass() != obj.getClass()) {
			return false;
		}
		FieldMapping other = (FieldMapping) obj;
		return squashField == null ? other.squashField == null : squashField.equals(other.squashField);
	}
}
