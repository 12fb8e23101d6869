package org.bravibex.tm.plugin.bugtracker.azuredevops.internal.client.model;

import java.util.HashMap;
import java.util.Map;

/**
 * A work item template of a team: values for the fields of a work item type, by reference name (the list of templates
 * gives no values).
 */
public class Template {

	private String id;

	private String name;

	private String workItemTypeName;

	/**
	 * Starts empty, as list answers give no values. Values keep the JSON types that Jackson maps
	 * into Object.
	 */
	private Map<String, Object> fields = new HashMap<>();

	public String getId() {
		return id;
	}

	public void setId(String id) {
		this.id = id;
	}

	public String getName() {
		return name;
	}

	public void setName(String name) {
		this.name = name;
	}

	public String getWorkItemTypeName() {
		return workItemTypeName;
	}

	public void setWorkItemTypeName(String workItemTypeName) {
		this.workItemTypeName = workItemTypeName;
	}

	public Map<String, Object> getFields() {
		return fields;
	}

	public void setFields(Map<String, Object> fields) {
		this.fields = fields;
	}
}
