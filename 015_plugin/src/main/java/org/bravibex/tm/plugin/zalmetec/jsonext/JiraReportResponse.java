/*
 * Holds the reports parsed from one response; its field has package access, so classes in this
 * package can set it directly.
 */
package org.bravibex.tm.plugin.zalmetec.jsonext;

import org.bravibex.tm.plugin.zalmetec.client.JiraReport;

public class JiraReportResponse {

	Iterable<JiraReport> jiraReports;

	public Iterable<JiraReport> getJiraReports() {
		return jiraReports;
	}

	public void setJiraReports(Iterable<JiraReport> jiraReports) {
		this.jiraReports = jiraReports;
	}
}
