/*
 * Plain data holder for a mapping between one Squash field and one Jira field, filled from JSON
 * and then turned into the FieldMapping domain object.
 */
package org.bravibex.tm.plugin.rest.admin.jackson.model;

import com.fasterxml.jackson.annotation.JsonProperty;

import org.bravibex.tm.plugin.zalmetec.domain.FieldMapping;
import org.bravibex.tm.plugin.rest.core.jackson.RestDtoName;

@RestDtoName("field-mapping")
public class FieldMappingDto {

	/**
	 * Defaults to the same tag as RestDtoName, so objects built with the no-arg constructor
	 * already carry their type.
	 */
	private String _type = "field-mapping";

	private String id;

	@JsonProperty("squash_field")
	private String squashField;

	@JsonProperty("jira_field")
	private String jiraField;

	public FieldMappingDto(){}

	public FieldMappingDto(String _type, String id, String squashField, String jiraField) {
		this._type = _type;
		this.id = id;
		this.squashField = squashField;
		this.jiraField = jiraField;
	}

	/**
	 * Only the two field names are passed on; _type and id are not carried into the domain object.
	 */
	public FieldMapping convertToFieldMapping() {
		return new FieldMapping(this.squashField, this.jiraField);
	}

	public String get_type() {
		return _type;
	}

	public void set_type(String _type) {
		this._type = _type;
	}

	public String getId() {
		return id;
	}

	public void setId(String id) {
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
