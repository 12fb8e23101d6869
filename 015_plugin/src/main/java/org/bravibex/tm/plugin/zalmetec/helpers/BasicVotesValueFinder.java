package org.bravibex.tm.plugin.zalmetec.helpers;

import zalmetec.com.atlassian.jira.rest.client.api.domain.BasicVotes;

/**
 * See {@link PredefinedValueFinder}. The custom fields managed by this class are implementations of
 * {@link BasicVotes}. We extract the numerical value from the received {@link BasicVotes}
 * 
 *
 */
class BasicVotesValueFinder extends AbstractValueFinder implements JiraValueFinder {

	public BasicVotesValueFinder() {
		super();
	}

	@Override
	public JiraValue getValue(Object object) {
		// The cast is unchecked: a non-BasicVotes input throws ClassCastException and null throws
		// NullPointerException.
		return JiraValue.fromStrings(String.valueOf(((BasicVotes) object).getVotes()));
	}

}
