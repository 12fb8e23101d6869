package org.bravibex.tm.plugin.xsquash4gitlab.domain;

/**
 * The GitLab issue fields that a field mapping may read, by the name that the mappings store.
 */
public enum GitLabField {
	IID("iid"),
	TITLE("title"),
	DESCRIPTION("description"),
	STATE("state"),
	LABELS("labels"),
	MILESTONE("milestone"),
	ITERATION("iteration"),
	WEIGHT("weight"),
	EPIC("epic"),
	ASSIGNEES("assignees"),
	AUTHOR("author"),
	/**
	 * The stored name is dueDate in camel case, not the constant's name.
	 */
	DUE_DATE("dueDate"),
	CONFIDENTIAL("confidential"),
	/**
	 * The stored name is webUrl.
	 */
	URL("webUrl");

	public final String rawValue;

	GitLabField(String rawValue) {
		this.rawValue = rawValue;
	}

	/**
	 * Names match exactly, case included; an unknown or null name gives empty.
	 */
	public static java.util.Optional<GitLabField> fromRawValue(String rawValue) {
		for (GitLabField field : values()) {
			if (field.rawValue.equals(rawValue)) {
				return java.util.Optional.of(field);
			}
		}
		return java.util.Optional.empty();
	}
}
