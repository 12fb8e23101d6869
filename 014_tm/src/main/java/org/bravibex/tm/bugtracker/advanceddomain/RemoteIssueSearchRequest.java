package org.bravibex.tm.bugtracker.advanceddomain;

import java.util.Map;

/**
 * A search for an existing issue of a bug tracker, to attach it: the terms that the user entered, by name (for
 * example {@code key}, the issue's id).
 */
public class RemoteIssueSearchRequest {

	private final Map<String, String> searchTerms;

	public RemoteIssueSearchRequest(Map<String, String> searchTerms) {
		this.searchTerms = searchTerms;
	}

	public boolean hasSearchTerm(String name) {
		return searchTerms.get(name) != null;
	}

	/**
	 * @return the value of a search term, null where the request holds none
	 */
	public String getSearchTermStringValue(String name) {
		return searchTerms.get(name);
	}
}
