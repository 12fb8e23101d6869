package org.bravibex.tm.plugin.zalmetec.jsonext;

import java.util.List;

/**
 * Issue list filled by JiraBoardIssueResponseParser as a new List of the parsed issues.
 */
public class JiraBoardIssueResponse {

	private List<JiraAgileIssue> issues;

	public List<JiraAgileIssue> getIssues() {
		return issues;
	}

	public void setIssues(List<JiraAgileIssue> issues) {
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
