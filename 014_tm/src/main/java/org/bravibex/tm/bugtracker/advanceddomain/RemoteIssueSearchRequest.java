package org.bravibex.tm.bugtracker.advanceddomain;

import java.util.Map;

/**
 * What the user entered in a connector's {@link RemoteIssueSearchForm}: the values, by field id.
 */
public class RemoteIssueSearchRequest {

	private final Map<String, FieldValue> searchTerms;

	public RemoteIssueSearchRequest(Map<String, FieldValue> searchTerms) {
		this.searchTerms = searchTerms;
	}

	public boolean hasSearchTerm(String fieldId) {
		return getSearchTermStringValue(fieldId) != null;
	}

	/**
	 * @return the text entered in the field, null where it was left empty
	 */
	public String getSearchTermStringValue(String fieldId) {
		FieldValue value = searchTerms.get(fieldId);
		return value == null ? null : value.getScalar();
	}
}
