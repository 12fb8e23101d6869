/*
 * Turns a Jira user object into a JiraValue holding only its display name; passing anything other
 * than a User fails at the cast.
 */
package org.bravibex.tm.plugin.zalmetec.helpers;

import zalmetec.com.atlassian.jira.rest.client.api.domain.User;

class UserValueFinder extends AbstractValueFinder implements JiraValueFinder {

	public UserValueFinder() {
	}

	/**
	 * @see org.bravibex.tm.plugin.zalmetec.helpers.JiraValueFinder#getValue
	 */
	@Override
	public JiraValue getValue(Object object) {
		User user = (User) object;
		return JiraValue.fromStrings(user.getDisplayName());
	}
}
