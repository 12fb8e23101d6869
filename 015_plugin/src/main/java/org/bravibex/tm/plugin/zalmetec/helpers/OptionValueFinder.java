package org.bravibex.tm.plugin.zalmetec.helpers;

import java.util.ArrayList;
import java.util.List;

import zalmetec.com.atlassian.jira.rest.client.api.domain.CustomFieldOption;

/**
 * Option finder to handle custom field : custom fields are like array but
 * contains also arrays of strings whereas the CHILD is a CustomFieldOption Hence
 * a special valueFinder is needed
 */
public class OptionValueFinder extends AbstractValueFinder implements JiraValueFinder {

	@Override
	public JiraValue getValue(Object object) {
		// Flattened depth-first: the option's own value, then child, then children. For example,
		// "A" with child "B" gives ["A","B"].
		CustomFieldOption option = (CustomFieldOption) object;
		List<JiraValue> values = new ArrayList<>();
		values.add(JiraValue.fromStrings(option.getValue()));
		if (option.getChild() != null) {
			values.add(getValue(option.getChild()));
		}
		if (option.getChildren() != null) {
			option.getChildren().forEach(child -> values.add(getValue(child)));
		}
		return JiraValue.fromOtherValues(values);
	}
}
