package org.bravibex.tm.plugin.bugtracker.jiracloud.internal;

import org.bravibex.tm.bugtracker.advanceddomain.AdvancedIssue;

/**
 * An issue of Jira Cloud; one that was moved keeps the key it was recorded under as its id, and shows its new key.
 */
public class JiraAdvancedIssue extends AdvancedIssue {

	private String newKey;

	public void setNewKey(String newKey) {
		this.newKey = newKey;
	}

	@Override
	public String getRemoteKey() {
		// Without a new key, the id, which is the key the issue was recorded under, serves as the
		// remote key.
		return newKey != null ? newKey : getId();
	}
}
