package org.bravibex.tm.plugin.bugtracker.azuredevops.internal.client.model;

import java.util.ArrayList;
import java.util.List;

import com.fasterxml.jackson.annotation.JsonProperty;

/**
 * A work item type (Bug, Task…): in a process, with how it was made (system, inherited, custom); in a project, with
 * its fields.
 */
public class WorkItemType {

	private String referenceName;

	private String name;

	/**
	 * Filled for a type read from a process (system, inherited or custom); a type read from a
	 * project carries its fields instead.
	 */
	private String customization;

	/**
	 * The response names the list "fields". When that property is absent, the empty list stays, so
	 * reading it needs no null check.
	 */
	@JsonProperty("fields")
	private List<AzureField> azureDevOpsFieldList = new ArrayList<>();

	public String getReferenceName() {
		return referenceName;
	}

	public void setReferenceName(String referenceName) {
		this.referenceName = referenceName;
	}

	public String getName() {
		return name;
	}

	public void setName(String name) {
		this.name = name;
	}

	public String getCustomization() {
		return customization;
	}

	public void setCustomization(String customization) {
		this.customization = customization;
	}

	public List<AzureField> getAzureDevOpsFieldList() {
		return azureDevOpsFieldList;
	}

	public void setAzureDevOpsFieldList(List<AzureField> azureDevOpsFieldList) {
		this.azureDevOpsFieldList = azureDevOpsFieldList;
	}
}
