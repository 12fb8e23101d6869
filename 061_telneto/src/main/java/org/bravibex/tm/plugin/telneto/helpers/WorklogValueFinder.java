package org.bravibex.tm.plugin.telneto.helpers;

import telneto.com.atlassian.jira.rest.client.api.domain.Worklog;

/**
 * Handles the retrieval of a value held in a {@link Worklog} instance. The current implementation assumes the value is
 * the Worklog.comment but this could be adjusted as needed.
 *
 */
class WorklogValueFinder extends AbstractValueFinder implements JiraValueFinder {

	public WorklogValueFinder() {}

	/**
	 * Returns the comment of the provided worklog, properly cast.
	 */
	@Override
	public JiraValue getValue(Object object) {
		return JiraValue.fromStrings(((Worklog) object).getComment());
	}

}
