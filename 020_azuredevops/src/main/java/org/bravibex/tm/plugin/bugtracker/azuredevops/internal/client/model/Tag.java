package org.bravibex.tm.plugin.bugtracker.azuredevops.internal.client.model;

/**
 * A work item tag.
 */
public class Tag {

	private String id;

	/**
	 * findAllTags keeps one tag per name across an organization's projects.
	 */
	private String name;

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
}
