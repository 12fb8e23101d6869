package com.atlassian.jira.rest.client.api.domain.input;

import java.util.LinkedHashMap;
import java.util.Map;

/**
 * A field value that is a JSON object, such as {@code {"id": "3"}} or {@code {"name": "jdoe"}}.
 */
public class ComplexIssueInputFieldValue {

	private final Map<String, Object> valuesMap;

	public ComplexIssueInputFieldValue(Map<String, Object> valuesMap) {
		this.valuesMap = valuesMap;
	}

	public static ComplexIssueInputFieldValue with(String key, Object value) {
		Map<String, Object> values = new LinkedHashMap<>();
		values.put(key, value);
		return new ComplexIssueInputFieldValue(values);
	}

	public Map<String, Object> getValuesMap() {
		return valuesMap;
	}
}
