package org.bravibex.tm.plugin.bugtracker.redmine3.redmineextendedmanager.bean;

/**
 * A workflow rule on one field of a tracker: "required" or "readonly".
 */
public class PermissionRule {

	private final String fieldName;

	/**
	 * Kept as Redmine sends it; nothing here checks that it is one of the two rules.
	 */
	private final String rule;

	public PermissionRule(String fieldName, String rule) {
		this.fieldName = fieldName;
		this.rule = rule;
	}

	public String getFieldName() {
		return fieldName;
	}

	public String getRule() {
		return rule;
	}
}
