package org.bravibex.tm.plugin.zalmetec.helpers;

import zalmetec.com.atlassian.jira.rest.client.api.domain.Subtask;

/**
 * extracts the value of a subtask. If the object is anything but a {@link Subtask} it raises a {@link ClassCastException}
 *
 */
class SubtaskValueFinder  extends AbstractValueFinder implements JiraValueFinder {
	public SubtaskValueFinder() {
		super();
	}

	@Override
	public JiraValue getValue(Object object) {
		// Only the summary is kept. Any other object type throws ClassCastException here.
		return JiraValue.fromStrings(((Subtask) object).getSummary());
	}
}
