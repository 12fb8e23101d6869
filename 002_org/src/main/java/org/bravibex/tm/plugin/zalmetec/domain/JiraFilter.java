package org.bravibex.tm.plugin.zalmetec.domain;

/**
 * A saved Jira filter: the JQL it runs.
 */
public class JiraFilter {

	/**
	 * Null until set; the JQL is stored as given, without checks.
	 */
	private String jql;

	public String getJql() {
		return jql;
	}

	public void setJql(String jql) {
		this.jql = jql;
	}
}
