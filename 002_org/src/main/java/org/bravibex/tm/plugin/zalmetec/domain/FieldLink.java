/*
 * Value object pairing a Squash field id with a Jira field id and an optional link type id.
 * Equality and hashing use the Squash field alone, so byId can build probes for finding a link in
 * a collection.
 */
package org.bravibex.tm.plugin.zalmetec.domain;

import org.apache.commons.lang3.StringUtils;

public class FieldLink {
	private String jiraField;
	private String squashField;
	private Long squashLinkTypeId;

	public FieldLink() {
	}

	/**
	 * Unlike the setters, this constructor stores the ids untrimmed, so " x" given here is not
	 * equal to "x" given to setSquashField.
	 */
	public FieldLink(String squashFieldId, String jiraFieldId, Long squashLinkTypeId) {
		this.squashField = squashFieldId;
		this.jiraField = jiraFieldId;
		this.squashLinkTypeId = squashLinkTypeId;
	}

	public String getId() {
		return squashField;
	}

	public String getSquashField() {
		return squashField;
	}

	public void setSquashField(String squashField) {
		// StringUtils.trim returns null for null, so the field can still be cleared.
		this.squashField = StringUtils.trim(squashField);
	}

	public String getJiraField() {
		return jiraField;
	}

	public void setJiraField(String jiraField) {
		this.jiraField = StringUtils.trim(jiraField);
	}

	public Long getSquashLinkTypeId() {
		return squashLinkTypeId;
	}

	public void setSquashLinkTypeId(Long squashLinkTypeId) {
		this.squashLinkTypeId = squashLinkTypeId;
	}

	public static FieldLink byId(String id, Long squashLinkTypeId) {
		return new FieldLink(id, null, squashLinkTypeId);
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
		if (getClass() != obj.getClass()) {
			return false;
		}
		// Links that share a Squash field but differ in Jira field or link type are equal, so a
		// HashSet keeps only the first one added.
		FieldLink other = (FieldLink) obj;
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
