package org.bravibex.tm.plugin.bugtracker.redmine3.converter;

/**
 * This class type the field that have to be handle in a specific way
 * its getText return the text displayed for the parameters we want to get in the options
 * so care when compare ignore case!
 *
 */
public enum Redmine3FieldType {

	/**
	 * The empty text makes CUSTOM the fallback for null or unmatched names. It also matches an
	 * empty string directly.
	 */
	CUSTOM(""),
	SUBJECT("subject"),
	PRIORITY("priority"),
	DESCRIPTION("description"),
	VERSION("fixed_version_id"),
	/**
	 * Capitalised unlike the others, but fromString ignores case, so only getText callers see the
	 * difference.
	 */
	TRACKER("Tracker"),
	ATTACHMENT("attachment"),
	DONE_RATIO("done_ratio"),
	CATEGORY("category_id"),
	ESTIMATED_HOURS("estimated_hours"),
	PARENT_ISSUE("parent_issue_id"),
	DUE_DATE("due_date"),
	START_DATE("start_date"),
	ASSIGNEE("assigned_to_id");

	private final String text;

	private Redmine3FieldType(final String text) {
		this.text = text;
	}

	public String getText() {
		return text;
	}

	public static Redmine3FieldType fromString(final String text) {
		if (text != null) {

			for (Redmine3FieldType r : Redmine3FieldType.values()) {
				// The first constant in declaration order whose text matches wins.
				if (text.equalsIgnoreCase(r.text)) {
					return r;
				}
			}
		}
		return CUSTOM;
	}

}
