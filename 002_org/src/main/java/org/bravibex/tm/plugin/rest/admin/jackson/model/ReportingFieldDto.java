package org.bravibex.tm.plugin.rest.admin.jackson.model;

import com.fasterxml.jackson.annotation.JsonProperty;

import org.bravibex.tm.plugin.rest.core.jackson.RestDtoName;

/**
 * A reporting field of a project: the test status or rate (its Squash name) and the Jira field it is written to.
 */
@RestDtoName("reporting-field")
public class ReportingFieldDto {

	/**
	 * The JSON names are snake case, while the Java names are camel case.
	 */
	@JsonProperty("squash_field")
	private String squashField;

	@JsonProperty("jira_field")
	private String jiraField;

	/**
	 * Jackson uses this constructor to read a request body; fields left out of the body stay null.
	 */
	public ReportingFieldDto() {
	}

	public ReportingFieldDto(String squashField, String jiraField) {
		this.squashField = squashField;
		this.jiraField = jiraField;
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
