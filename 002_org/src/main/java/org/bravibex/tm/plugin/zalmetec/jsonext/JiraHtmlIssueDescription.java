package org.bravibex.tm.plugin.zalmetec.jsonext;

/**
 * An issue's description as Jira renders it in HTML, by the issue's key.
 */
public class JiraHtmlIssueDescription {

	private String key;

	private String description;

	public String getKey() {
		return key;
	}

	public void setKey(String key) {
		this.key = key;
	}

	public String getDescription() {
		return description;
	}

	public void setDescription(String description) {
		this.description = description;
	}
}
