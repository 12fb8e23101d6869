package org.bravibex.tm.plugin.zalmetec.helpers;

import zalmetec.com.atlassian.jira.rest.client.api.NamedEntity;

/**
 * Value finder for entities exposing a simple property 'getName' (any NamedEntity).
 */
class NamedEntityValueFinder extends AbstractValueFinder implements JiraValueFinder {

	/**
	 * Shared stateless instance. Gives a one-element value holding getName(), which may be null.
	 */
	public static final NamedEntityValueFinder INSTANCE = new NamedEntityValueFinder();

	public NamedEntityValueFinder() {}
	
	@Override
	public JiraValue getValue(Object object) {
		return JiraValue.fromStrings(((NamedEntity) object).getName());
	}

}
