package org.bravibex.tm.plugin.rest.admin.jackson.model;

import com.fasterxml.jackson.annotation.JsonProperty;

import org.bravibex.tm.plugin.rest.core.jackson.RestDtoName;

/**
 * The Jira field that holds the links of a requirement link type (its id and name) in a project.
 */
@RestDtoName("requirement-link-type-mapping")
public class RequirementLinkTypeMappingDto {

	/**
	 * This field has no JsonProperty, so it is written under its own name.
	 */
	private Long id;

	@JsonProperty("squash_field")
	private String squashField;

	@JsonProperty("jira_field")
	private String jiraField;

	/**
	 * Jackson uses this constructor to read a request body; fields left out of the body stay null.
	 */
	public RequirementLinkTypeMappingDto() {
	}

	public RequirementLinkTypeMappingDto(Long id, String squashField, String jiraField) {
		this.id = id;
		this.squashField = squashField;
		this.jiraField = jiraField;
	}

	public Long getId() {
		return id;
	}

	public void setId(Long id) {
		this.id = id;
	}

	public String getSquashField() {
		return squashField;
	}

	public void setSquashField(String squashField) {
		this.squashField = squashField;
	}

	public String getJiraField() {
		return jiraField;
	}

	public void setJiraField(String jiraField) {
		this.jiraField = jiraField;
	}
}
