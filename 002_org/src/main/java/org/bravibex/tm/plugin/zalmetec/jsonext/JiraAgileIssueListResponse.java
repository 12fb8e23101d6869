package org.bravibex.tm.plugin.zalmetec.jsonext;

import java.util.ArrayList;
import java.util.List;

/**
 * A page of the issues of a board's backlog or of a sprint, by key.
 */
public class JiraAgileIssueListResponse extends JiraIssuePage {

	/**
	 * Filled by the parser in the order of the page's issues; never null.
	 */
	private final List<String> issueKeys = new ArrayList<>();

	public List<String> getIssueKeys() {
		return issueKeys;
	}
}
