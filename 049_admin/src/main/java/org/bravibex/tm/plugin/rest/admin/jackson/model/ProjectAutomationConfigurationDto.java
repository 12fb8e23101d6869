package org.bravibex.tm.plugin.rest.admin.jackson.model;

import com.fasterxml.jackson.annotation.JsonProperty;
import com.fasterxml.jackson.annotation.JsonPropertyOrder;

import org.bravibex.tm.domain.bdd.BddImplementationTechnology;
import org.bravibex.tm.domain.bdd.BddScriptLanguage;
import org.bravibex.tm.domain.project.AutomationWorkflowType;

/**
 * A project's automation settings; in a patch, a null value leaves the setting as it is.
 */
@JsonPropertyOrder({"_type", "bdd_implementation_technology", "bdd_script_language", "automation_workflow_type"})
public class ProjectAutomationConfigurationDto {

	// _type has no setter, and @JsonPropertyOrder writes it first. The names in that order must
	// match the @JsonProperty names below.
	private String _type = "project-automation-configuration";

	@JsonProperty("bdd_implementation_technology")
	private BddImplementationTechnology bddImplementationTechnology;

	@JsonProperty("bdd_script_language")
	private BddScriptLanguage bddScriptLanguage;

	@JsonProperty("automation_workflow_type")
	private AutomationWorkflowType automationWorkflowType;

	// Jackson uses this constructor. All three settings start null, which a patch reads as left
	// unchanged.
	public ProjectAutomationConfigurationDto() {
		super();
	}

	public ProjectAutomationConfigurationDto(BddImplementationTechnology bddImplementationTechnology,
											 BddScriptLanguage bddScriptLanguage, AutomationWorkflowType automationWorkflowType) {
		this.bddImplementationTechnology = bddImplementationTechnology;
		this.bddScriptLanguage = bddScriptLanguage;
		this.automationWorkflowType = automationWorkflowType;
	}

	public String get_type() {
		return _type;
	}

	public BddImplementationTechnology getBddImplementationTechnology() {
		return bddImplementationTechnology;
	}

	public void setBddImplementationTechnology(BddImplementationTechnology bddImplementationTechnology) {
		this.bddImplementationTechnology = bddImplementationTechnology;
	}

	public BddScriptLanguage getBddScriptLanguage() {
		return bddScriptLanguage;
	}

	public void setBddScriptLanguage(BddScriptLanguage bddScriptLanguage) {
		this.bddScriptLanguage = bddScriptLanguage;
	}

	public AutomationWorkflowType getAutomationWorkflowType() {
		return automationWorkflowType;
	}

	public void setAutomationWorkflowType(AutomationWorkflowType automationWorkflowType) {
		this.automationWorkflowType = automationWorkflowType;
	}
}
