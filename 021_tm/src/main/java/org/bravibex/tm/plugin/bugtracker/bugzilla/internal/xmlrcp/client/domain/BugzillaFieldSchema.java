package org.bravibex.tm.plugin.bugtracker.bugzilla.internal.xmlrcp.client.domain;

/**
 * The schema of a field: its type (for an array, the type of its items), the system field it stands for, or for a
 * custom field its custom type and id.
 */
public class BugzillaFieldSchema {

	private final String type;

	private final String items;

	private final String system;

	private final String custom;

	private final Long customId;

	public BugzillaFieldSchema(String type, String items, String system, String custom, Long customId) {
		this.type = type;
		this.items = items;
		this.system = system;
		this.custom = custom;
		this.customId = customId;
	}

	public String getType() {
		return type;
	}

	public String getItems() {
		return items;
	}

	/**
	 * @return the type of the field's values: its items' type for an array, else its own type
	 */
	public String getItemType() {
		// Example: type "array" with items "user" gives "user"; a field with no items gives its
		// type.
		return items != null ? items : type;
	}

	public String getSystem() {
		return system;
	}

	public String getCustom() {
		return custom;
	}

	public boolean isCustom() {
		// Only the custom type decides; customId is not looked at.
		return custom != null;
	}
}
