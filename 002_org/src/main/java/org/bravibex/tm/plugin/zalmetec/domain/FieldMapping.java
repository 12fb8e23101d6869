/*
 * Adds a Jira field and a deletable flag to the inherited Squash field, which alone drives equals
 * and hashCode. getBuiltinMapping supplies the locked default pairs and byId builds lookup probes.
 */
package org.bravibex.tm.plugin.zalmetec.domain;

import java.util.Arrays;
import java.util.List;

import org.bravibex.tm.domain.synchronisation.SynchronisationFieldMapping;

public class FieldMapping extends SynchronisationFieldMapping {

	private String jiraField;

	/**
	 * No constructor sets it, so a mapping stays non-deletable until setDeletable(true) is called.
	 */
	private boolean deletable;

	public FieldMapping() {
	}

	public FieldMapping(BuiltinSquashField squashField, String jiraField, boolean locked) {
		this(squashField, jiraField);
		this.setLocked(locked);
	}

	public FieldMapping(BuiltinSquashField squashField, String jiraField) {
		// Stores the enum's toString form as the id; a null squashField throws
		// NullPointerException here.
		this.squashField = squashField.toString();
		this.jiraField = jiraField;
	}

	public FieldMapping(String squashFieldId, String jiraFieldId) {
		this.squashField = squashFieldId;
		this.jiraField = jiraFieldId;
	}

	public boolean isDeletable() {
		return deletable;
	}

	public void setDeletable(boolean deletable) {
		this.deletable = deletable;
	}

	public String getJiraField() {
		return jiraField;
	}

	public void setJiraField(String jiraField) {
		this.jiraField = jiraField;
	}

	public static List<FieldMapping> getBuiltinMapping() {
		// Each call returns new instances in a fixed-size Arrays.asList list, so add or remove on
		// it throws UnsupportedOperationException.
		return Arrays.asList(
			new FieldMapping(BuiltinSquashField.REFERENCE, "issuekey", true),
			new FieldMapping(BuiltinSquashField.LABEL, "summary", true),
			new FieldMapping(BuiltinSquashField.DESCRIPTION, "description", true),
			new FieldMapping(BuiltinSquashField.CRITICALITY, "priority", true));
	}

	public static FieldMapping byId(String id) {
		// The null Jira field does not matter for lookups, since equality compares only the Squash
		// field.
		return new FieldMapping(id, null);
	}

	@Override
	public String toString() {
		return squashField + "<->" + jiraField;
	}

	/** Hash code generated on field squashField only */
	@Override
	public int hashCode() {
		final int prime = 31;
		int result = 1;
		result = prime * result + ((squashField == null) ? 0 : squashField.hashCode());
		return result;
	}

	/** Equality based on field squashField only **/
	@Override
	public boolean equals(Object obj) {
		if (this == obj) {
			return true;
		}
		if (obj == null) {
			return false;
		}
		// Using getClass rather than instanceof means a subclass instance never equals a plain
		// FieldMapping with the same Squash field.
		if (getClass() != obj.getClass()) {
			return false;
		}
		FieldMapping other = (FieldMapping) obj;
		if (squashField == null) {
			if (other.squashField != null) {
				return false;
			}
		} else if (!squashField.equals(other.squashField)) {
			return false;
		}
		return true;
	}

}
