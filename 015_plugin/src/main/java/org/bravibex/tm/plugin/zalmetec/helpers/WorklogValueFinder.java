/*
 * Turns a Jira worklog into a JiraValue holding only its comment text; other worklog details are
 * dropped, and non-Worklog input fails at the cast.
 */
package org.bravibex.tm.plugin.zalmetec.helpers;

import zalmetec.com.atlassian.jira.rest.client.api.domain.Worklog;

class WorklogValueFinder extends AbstractValueFinder implements
		JiraValueFinder {

	public WorklogValueFinder() {
	}

	/**
	 * @see org.bravibex.tm.plugin.zalmetec.helpers.JiraValueFinder#getValue
	 */
	@Override
	public JiraValue getValue(Object object) {
		Worklog worklog = (Worklog) object;
		return JiraValue.fromStrings(worklog.getComment());
	}

}
