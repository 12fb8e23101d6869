/*
 * Maps a Squash field to a Redmine field on top of SynchronisationFieldMapping and keeps six
 * locked built-in mappings, for example CATEGORY to tracker and STATUS to status. It compares and
 * hashes on the inherited squashField only, so redmineField plays no part in equality.
 */
package org.bravibex.tm.plugin.redminereq.domain;

import java.util.ArrayList;
import java.util.List;

import org.bravibex.tm.domain.synchronisation.SynchronisationFieldMapping;

public class FieldMapping extends SynchronisationFieldMapping {

	/**
	 * Filled once in the static block; nothing in this class changes it afterwards.
	 */
	private static final List<FieldMapping> BUILTIN_MAPPING = new ArrayList<>();
	private String redmineField;

	static {
		BUILTIN_MAPPING.add(builtin(BuiltinSquashField.REFERENCE, "id"));
		BUILTIN_MAPPING.add(builtin(BuiltinSquashField.LABEL, "subject"));
		BUILTIN_MAPPING.add(builtin(BuiltinSquashField.CRITICALITY, "priority"));
		BUILTIN_MAPPING.add(builtin(BuiltinSquashField.DESCRIPTION, "description"));
		BUILTIN_MAPPING.add(builtin(BuiltinSquashField.CATEGORY, "tracker"));
		BUILTIN_MAPPING.add(builtin(BuiltinSquashField.STATUS, "status"));
	}

	/**
	 * Returns a fresh list holding the same mapping objects, so callers may add or remove entries
	 * without affecting the built-in list.
	 */
	public static List<FieldMapping> getBuiltinMapping() {
		return new ArrayList<>(BUILTIN_MAPPING);
	}

	private static FieldMapping builtin(BuiltinSquashField squashField, String redmineField) {
		FieldMapping mapping = new FieldMapping();
		mapping.setSquashField(squashField.toString());
		mapping.setRedmineField(redmineField);
		mapping.setLocked(true);
		return mapping;
	}

	/**
	 * Sets only the Squash field, which is all that equals and hashCode read, so the result
	 * matches any mapping with that Squash field.
	 */
	public static FieldMapping byId(String id) {
		FieldMapping mapping = new FieldMapping();
		mapping.setSquashField(id);
		return mapping;
	}

	public String getRedmineField() {
		return redmineField;
	}

	public void setRedmineField(String redmineField) {
		this.redmineField = redmineField;
	}

	@Override
	public String toString() {
		return squashField + "<->" + redmineField;
	}

	@Override
	public int hashCode() {
		final int prime = 31;
		int result = 1;
		result = prime * result + ((squashField == null) ? 0 : squashField.hashCode());
		return result;
	}

	@Override
	public boolean equals(Object obj) {
		if (this == obj) {
			return true;
		}
		if (obj == null) {
			return false;
		}
		if (getClass() != obj.getClass()) {
			return false;
		}
		final FieldMapping other = (FieldMapping) obj;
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
