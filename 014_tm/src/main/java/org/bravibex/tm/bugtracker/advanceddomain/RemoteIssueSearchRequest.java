package org.bravibex.tm.bugtracker.advanceddomain;

import java.util.Map;

/**
 * What the user entered in a {@link RemoteIssueSearchForm}: the value of each field, by field id.
 */
public class RemoteIssueSearchRequest {

	private final Map<String, Object> searchTerms;

	public RemoteIssueSearchRequest(Map<String, Object> searchTerms) {
		this.searchTerms = searchTerms;
	}

	/**
	 * True also for a field given with a null value, for which getSearchTermStringValue returns
	 * null.
	 */
	public boolean hasSearchTerm(String fieldId) {
		return searchTerms.containsKey(fieldId);
	}

	/**
	 * @return the value of the field as text, null when it has none
	 */
	public String getSearchTermStringValue(String fieldId) {
		Object value = searchTerms.get(fieldId);
		// Non-text values give their toString(), for example a number's digits.
		return value == null ? null : value.toString();
	}
}
