package org.bravibex.tm.plugin.bugtracker.azuredevops.internal.client.model;

import java.util.HashMap;
import java.util.Map;

/**
 * A work item: its id and its field values by reference name ("System.Title"…). An identity field such as
 * "System.AssignedTo" holds an object with a displayName.
 */
public class WorkItem {

	private static final String ASSIGNED_TO = "System.AssignedTo";

	private String id;

	private Map<String, Object> fields = new HashMap<>();

	public String getId() {
		return id;
	}

	public void setId(String id) {
		this.id = id;
	}

	public Map<String, Object> getFields() {
		return fields;
	}

	public void setFields(Map<String, Object> fields) {
		this.fields = fields;
	}

	/**
	 * @return the display name of the assignee, null where the work item is assigned to no one
	 */
	public String getAssigneeDisplayName() {
		// Null also when the field holds no Map (absent, or read as another type) or the Map has
		// no displayName. A non-String displayName throws ClassCastException.
		return fields.get(ASSIGNED_TO) instanceof Map<?, ?> assignee ? (String) assignee.get("displayName") : null;
	}
}
