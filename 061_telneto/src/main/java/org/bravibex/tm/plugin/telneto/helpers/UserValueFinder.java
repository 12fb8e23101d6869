package org.bravibex.tm.plugin.telneto.helpers;

import telneto.com.atlassian.jira.rest.client.api.domain.User;

/**
 * Handles the extraction of a value defined in a User. The current implementation assumes the value is the display name
 * of the user but this could be adjusted as needed.
 *
 */
class UserValueFinder extends AbstractValueFinder implements JiraValueFinder {

	public UserValueFinder() {}

	/**
	 * Returns the properly cast string representation of user's display name.
	 */
	@Override
	public JiraValue getValue(Object object) {
		// The object must be a User, or a ClassCastException is thrown; only the display name is
		// kept, so other user attributes are lost.
		return JiraValue.fromStrings(((User) object).getDisplayName());
	}

}
