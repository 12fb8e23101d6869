package org.bravibex.tm.plugin.bugtracker.azuredevops.internal.client.model;

/**
 * An Azure DevOps identity: the user that a token authenticates, or a team member.
 */
public class User {

	private String id;

	private String displayName;

	/**
	 * The identity's sign-in name; for team members it has an e-mail form, which is what the cache
	 * test matches them by.
	 */
	private String uniqueName;

	public String getId() {
		return id;
	}

	public void setId(String id) {
		this.id = id;
	}

	public String getDisplayName() {
		return displayName;
	}

	public void setDisplayName(String displayName) {
		this.displayName = displayName;
	}

	public String getUniqueName() {
		return uniqueName;
	}

	public void setUniqueName(String uniqueName) {
		this.uniqueName = uniqueName;
	}
}
