package org.bravibex.tm.plugin.zalmetec.jsonext;

/**
 * Issues parsed from the response's issues array, each with its rendered description.
 */
public class JiraHtmlIssueDescriptionResponse {

	private Iterable<JiraHtmlIssueDescription> issues;

	public Iterable<JiraHtmlIssueDescription> getIssues() {
		return issues;
	}

	public void setIssues(Iterable<JiraHtmlIssueDescription> issues) {
		this.issues = issues;
	}

	private long total;

	private boolean last;

	private String nextPageToken;

	public long getTotal() {
		return total;
	}

	public void setTotal(long total) {
		this.total = total;
	}

	public boolean isLast() {
		return last;
	}

	public void setLast(boolean last) {
		this.last = last;
	}

	public String getNextPageToken() {
		return nextPageToken;
	}

	public void setNextPageToken(String nextPageToken) {
		this.nextPageToken = nextPageToken;
	}
}
