/*
 * Holds one link between a Squash field and a Redmine field, plus a fixed set of built-in links
 * made from BuiltinRedmineLinkField values that have a Redmine side but no Squash side. The
 * setters trim their input through StringUtils.trim, while the constructors store values as given.
 * Equality and hash code look at squashField alone, so two links with the same Squash field are
 * equal whatever their Redmine field.
 */
package org.bravibex.tm.plugin.redminereq.domain;

import java.util.ArrayList;
import java.util.List;

import org.apache.commons.lang3.StringUtils;

public class FieldLink {

	/**
	 * Filled once at class load and never handed out directly; getBuiltinLink returns a copy of
	 * each link.
	 */
	private static final List<FieldLink> BUILTIN_LINK = new ArrayList<>();
	private String redmineField;
	private String squashField;

	static {
		BUILTIN_LINK.add(new FieldLink(BuiltinRedmineLinkField.PARENT));
		BUILTIN_LINK.add(new FieldLink(BuiltinRedmineLinkField.RELATES));
		BUILTIN_LINK.add(new FieldLink(BuiltinRedmineLinkField.DUPLICATES));
		BUILTIN_LINK.add(new FieldLink(BuiltinRedmineLinkField.BLOCKS));
		BUILTIN_LINK.add(new FieldLink(BuiltinRedmineLinkField.PRECEDES));
		BUILTIN_LINK.add(new FieldLink(BuiltinRedmineLinkField.COPIED));
	}

	public FieldLink() {
	}

	/**
	 * Leaves squashField null; redmineField takes the enum constant's toString value.
	 */
	public FieldLink(BuiltinRedmineLinkField redmineField) {
		this.redmineField = redmineField.toString();
	}

	public FieldLink(String squashFieldId, String redmineFieldId) {
		this.squashField = squashFieldId;
		this.redmineField = redmineFieldId;
	}

	/**
	 * The identifier is the Redmine side, not the Squash side that equals compares.
	 */
	public String getId() {
		return redmineField;
	}

	public String getSquashField() {
		return squashField;
	}

	public void setSquashField(String squashField) {
		this.squashField = StringUtils.trim(squashField);
	}

	public String getRedmineField() {
		return redmineField;
	}

	public void setRedmineField(String redmineField) {
		this.redmineField = StringUtils.trim(redmineField);
	}

	/**
	 * Each copy is built with the two-argument constructor, so changing a returned link leaves the
	 * static list as it was.
	 */
	public static List<FieldLink> getBuiltinLink() {
		List<FieldLink> links = new ArrayList<>(BUILTIN_LINK.size());
		for (FieldLink link : BUILTIN_LINK) {
			links.add(new FieldLink(link.squashField, link.redmineField));
		}
		return links;
	}

	/**
	 * Puts the id on the Redmine side and leaves the Squash side null.
	 */
	public static FieldLink byId(String id) {
		return new FieldLink(null, id);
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
		if (this == obj)
			return true;
		if (obj == null)
			return false;
		if (getClass() != obj.getClass())
			return false;
		FieldLink other = (FieldLink) obj;
		if (squashField == null) {
			if (other.squashField != null)
				return false;
		} else if (!squashField.equals(other.squashField))
			return false;
		return true;
	}
}
