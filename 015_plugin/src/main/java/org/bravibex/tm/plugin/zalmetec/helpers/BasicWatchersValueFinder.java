package org.bravibex.tm.plugin.zalmetec.helpers;

import zalmetec.com.atlassian.jira.rest.client.api.domain.BasicWatchers;

/**
 * See {@link PredefinedValueFinder}. The custom fields managed by this class are implementations of
 * {@link BasicWatchers}. We extract the numerical value from the received {@link BasicWatchers}
 * 
 *
 */
class BasicWatchersValueFinder extends AbstractValueFinder implements JiraValueFinder {

	public BasicWatchersValueFinder() {
		super();
	}

	@Override
	public JiraValue getValue(Object object) {
		// Only the watcher count is kept, so 3 watchers become "3"; a non-BasicWatchers input
		// throws ClassCastException.
		return JiraValue.fromStrings(String.valueOf(((BasicWatchers) object).getNumWatchers()));
	}

}
