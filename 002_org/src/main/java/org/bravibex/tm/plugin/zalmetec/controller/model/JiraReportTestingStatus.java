package org.bravibex.tm.plugin.zalmetec.controller.model;

/**
 * The testing status of a synchronised requirement that is reported to its Jira issue, with the Jira markup icon
 * written before its label.
 */
public enum JiraReportTestingStatus {
	NOT_INITIALIZED("(?)"),
	CONCEPTION("(i)"),
	TO_EXECUTE("(!)"),
	VALIDATION_IN_PROGRESS("(*)"),
	INVALID("(x)"),
	VALID("(/)");

	/**
	 * Each token is a Jira wiki-markup emoticon; changing one changes the icon that Jira renders.
	 */
	private final String jiraMarkdownIcon;

	JiraReportTestingStatus(String jiraMarkdownIcon) {
		this.jiraMarkdownIcon = jiraMarkdownIcon;
	}

	public String getJiraMarkdownIcon() {
		return jiraMarkdownIcon;
	}
}
