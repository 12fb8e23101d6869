package com.atlassian.jira.rest.client.api.domain.input;

import java.util.LinkedHashMap;
import java.util.Map;

/**
 * The fields of an issue to create, by field id.
 */
public class IssueInput {

	private final Map<String, FieldInput> fields;

	public IssueInput(Map<String, FieldInput> fields) {
		this.fields = fields;
	}


	/**
	 * @return an input of these fields, by their ids
	 */
	public static IssueInput createWithFields(FieldInput... fields) {
		Map<String, FieldInput> byId = new LinkedHashMap<>();
		for (FieldInput field : fields) {
			byId.put(field.getId(), field);
		}
		return new IssueInput(byId);
	}

	public Map<String, FieldInput> getFields() {
		return fields;
	}

}
