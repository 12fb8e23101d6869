package org.bravibex.tm.plugin.zalmetec.helpers;

import zalmetec.com.atlassian.jira.rest.client.api.domain.Comment;

/**
 * See {@link PredefinedValueFinder}. The custom fields managed by this class are implementations of
 * {@link Comment}. We extract the comment text from each {@link Comment}
 * 
 *
 */
class CommentValueFinder extends AbstractValueFinder implements JiraValueFinder {

	public CommentValueFinder() {
		super();
	}

	@Override
	public JiraValue getValue(Object object) {
		// Only the body is kept, and author and dates are dropped. A non-Comment input throws
		// ClassCastException.
		return JiraValue.fromStrings(((Comment) object).getBody());
	}

}
