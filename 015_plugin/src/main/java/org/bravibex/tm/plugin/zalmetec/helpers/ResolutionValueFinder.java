/*
 * Turns a Jira Resolution field value into a one-entry JiraValue holding the resolution's name.
 */
package org.bravibex.tm.plugin.zalmetec.helpers;

import zalmetec.com.atlassian.jira.rest.client.api.domain.Resolution;

class ResolutionValueFinder extends AbstractValueFinder implements JiraValueFinder {

	public ResolutionValueFinder() {}

	@Override
	public JiraValue getValue(Object object) {
		// Any object that is not a Resolution fails here with a ClassCastException.
		return JiraValue.fromStrings(((Resolution) object).getName());
	}

}
