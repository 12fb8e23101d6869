package org.bravibex.tm.plugin.bugtracker.azuredevops.internal.client.model;

/**
 * A work process of an organization (Agile, Scrum…). An "inherited" process derives from its parent process.
 */
public class Process {

	private String typeId;

	private String name;

	private String customizationType;

	/**
	 * The typeId of the process this one derives from.
	 */
	private String parentProcessTypeId;

	public String getTypeId() {
		return typeId;
	}

	public void setTypeId(String typeId) {
		this.typeId = typeId;
	}

	public String getName() {
		return name;
	}

	public void setName(String name) {
		this.name = name;
	}

	public String getCustomizationType() {
		return customizationType;
	}

	public void setCustomizationType(String customizationType) {
		this.customizationType = customizationType;
	}

	public String getParentProcessTypeId() {
		return parentProcessTypeId;
	}

	public void setParentProcessTypeId(String parentProcessTypeId) {
		this.parentProcessTypeId = parentProcessTypeId;
	}
}
