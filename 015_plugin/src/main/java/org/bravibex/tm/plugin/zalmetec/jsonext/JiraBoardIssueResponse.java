/*
 * A page of agile issues that also carries the paging data inherited from JiraIssuePage.
 */
package org.bravibex.tm.plugin.zalmetec.jsonext;

import java.util.List;

public class JiraBoardIssueResponse extends JiraIssuePage {

	private List<JiraAgileIssue> issues;

	public List<JiraAgileIssue> getIssues() {
		return issues;
	}

	public void setIssues(List<JiraAgileIssue> issues) {
		this.issues = issues;
	}
}
