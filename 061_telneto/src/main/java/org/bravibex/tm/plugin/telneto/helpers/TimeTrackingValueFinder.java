package org.bravibex.tm.plugin.telneto.helpers;

import telneto.com.atlassian.jira.rest.client.api.domain.TimeTracking;

/**
 * Handles a value defined in a {@link TimeTracking}. The current implementation assumes the value is equal to
 * TimeTracking.toString() and simply returns this. This could be adjusted as needed.
 *
 */
class TimeTrackingValueFinder extends AbstractValueFinder implements JiraValueFinder {

	public TimeTrackingValueFinder() {}

	/**
	 * Returns the string representation of the provided TimeTracking instance.
	 */
	@Override
	public JiraValue getValue(Object object) {
		// The argument must be a TimeTracking, or a ClassCastException is thrown; the resulting
		// text depends entirely on that class's toString format.
		return JiraValue.fromStrings(((TimeTracking) object).toString());
	}

}
