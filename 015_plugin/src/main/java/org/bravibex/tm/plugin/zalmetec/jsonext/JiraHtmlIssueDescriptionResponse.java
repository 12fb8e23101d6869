/*
 * A paged result carrying rendered issue descriptions, with paging data inherited from
 * JiraIssuePage.
 */
package org.bravibex.tm.plugin.zalmetec.jsonext;

public class JiraHtmlIssueDescriptionResponse extends JiraIssuePage {

	private Iterable<JiraHtmlIssueDescription> issues;

	public Iterable<JiraHtmlIssueDescription> getIssues() {
		return issues;
	}

	public void setIssues(Iterable<JiraHtmlIssueDescription> issues) {
		this.issues = issues;
	}
}
