package org.bravibex.tm.plugin.bugtracker.jirarest.internal.json;

/**
 * An entity that Jira names by an id, a key and a name, such as an epic.
 */
public class BasicEntity {

	/**
	 * As the epic parsers fill it, only the key is always present; id and name are null when Jira
	 * omits them.
	 */
	private final String id;

	private final String key;

	private final String name;

	public BasicEntity(String id, String key, String name) {
		this.id = id;
		this.key = key;
		this.name = name;
	}

	public String getId() {
		return id;
	}

	public String getKey() {
		return key;
	}

	public String getName() {
		return name;
	}
}
