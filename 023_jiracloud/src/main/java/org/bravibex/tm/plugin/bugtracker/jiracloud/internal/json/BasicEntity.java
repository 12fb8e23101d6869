package org.bravibex.tm.plugin.bugtracker.jiracloud.internal.json;

/**
 * An entity that Jira names by its key, such as an epic.
 */
public class BasicEntity {

	private final String key;

	/**
	 * No equals is defined, so two entities with the same key are still different objects.
	 */
	public BasicEntity(String key) {
		this.key = key;
	}

	public String getKey() {
		return key;
	}
}
