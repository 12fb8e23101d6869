package org.bravibex.tm.plugin.zalmetec.helpers;

import zalmetec.com.atlassian.jira.rest.client.api.domain.IssueLink;

/**
 * See {@link PredefinedValueFinder}. The custom fields managed by this class are implementations of
 * {@link IssueLink}. We extract the target issue key from each {@link IssueLink}.
 * 
 *
 */
class IssueLinkValueFinder extends AbstractValueFinder implements JiraValueFinder {

	public IssueLinkValueFinder() {
		super();
	}

	@Override
	public JiraValue getValue(Object object) {
		// Only the target issue key is kept, so the link type and direction are dropped from the
		// value.
		return JiraValue.fromStrings(((IssueLink) object).getTargetIssueKey());
	}

}
