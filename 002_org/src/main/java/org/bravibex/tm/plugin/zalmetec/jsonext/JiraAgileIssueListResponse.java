package org.bravibex.tm.plugin.zalmetec.jsonext;

import java.util.ArrayList;
import java.util.List;

/**
 * A page of the issues of a board's backlog or of a sprint, by key: with the total of the search (Data Center) or
 * the token of the next page (Cloud), and whether it is the last page.
 */
public class JiraAgileIssueListResponse {

	private final List<String> issueKeys = new ArrayList<>();

	private long total;

	private boolean last;

	private String nextPageToken;

	public List<String> getIssueKeys() {
		return issueKeys;
	}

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
