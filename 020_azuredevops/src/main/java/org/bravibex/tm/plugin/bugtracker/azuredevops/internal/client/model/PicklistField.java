package org.bravibex.tm.plugin.bugtracker.azuredevops.internal.client.model;

import java.util.List;

/**
 * A field of a work item type in a process, with the values that it allows.
 */
public class PicklistField {

	private String referenceName;

	/**
	 * Not initialized, so it stays null when the JSON has no allowedValues, unlike the lists of
	 * the other model classes.
	 */
	private List<String> allowedValues;

	public String getReferenceName() {
		return referenceName;
	}

	public void setReferenceName(String referenceName) {
		this.referenceName = referenceName;
	}

	public List<String> getAllowedValues() {
		return allowedValues;
	}

	public void setAllowedValues(List<String> allowedValues) {
		this.allowedValues = allowedValues;
	}
}
