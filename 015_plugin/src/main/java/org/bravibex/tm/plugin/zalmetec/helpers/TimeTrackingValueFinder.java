/*
 * Turns a Jira time-tracking object into a JiraValue built from its toString text; the argument
 * must be a TimeTracking, or the cast throws ClassCastException.
 */
package org.bravibex.tm.plugin.zalmetec.helpers;

import zalmetec.com.atlassian.jira.rest.client.api.domain.TimeTracking;

class TimeTrackingValueFinder extends AbstractValueFinder implements
		JiraValueFinder {

	public TimeTrackingValueFinder() {
	}

	/**
	 * @see org.bravibex.tm.plugin.zalmetec.helpers.JiraValueFinder#getValue
	 */
	@Override
	public JiraValue getValue(Object object) {
		TimeTracking tracking = (TimeTracking) object;
		return JiraValue.fromStrings(tracking.toString());
	}

}
