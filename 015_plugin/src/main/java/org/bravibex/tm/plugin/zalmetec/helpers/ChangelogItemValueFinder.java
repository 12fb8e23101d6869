package org.bravibex.tm.plugin.zalmetec.helpers;

import zalmetec.com.atlassian.jira.rest.client.api.domain.ChangelogItem;

/**
 * See {@link PredefinedValueFinder}. The custom fields managed by this class are implementations of
 * {@link ChangelogItem}. We extract a value by concatening the From String and To String values with a " - "
 * separator.
 * 
 *
 */
class ChangelogItemValueFinder extends AbstractValueFinder implements JiraValueFinder {

	public ChangelogItemValueFinder() {
		super();
	}

	@Override
	public JiraValue getValue(Object object) {
		ChangelogItem item = (ChangelogItem) object;
		// A missing from-value or to-value prints as "null", giving for example "null - Done".
		return JiraValue.fromStrings(new StringBuilder(String.valueOf(item.getFromString())).append(" - ")
				.append(item.getToString()).toString());
	}

}
