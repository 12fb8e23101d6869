package org.bravibex.tm.plugin.bugtracker.azuredevops.internal.client.model;

/**
 * How a process or a work item type was made: {@code system} ones come with Azure DevOps and cannot be changed.
 */
public enum CustomizationType {
	SYSTEM("system");

	/**
	 * The wire form, lowercase, unlike the constant name.
	 */
	public final String value;

	CustomizationType(String value) {
		this.value = value;
	}
}
