package org.bravibex.tm.plugin.bugtracker.mantis.internal.client.model;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonProperty;

/**
 * A custom field of a Mantis project, as the project lists it: its type name ({@code string}, {@code list},
 * {@code checkbox}, {@code date}…), its default value and its possible values ({@code |}-separated).
 */
@JsonIgnoreProperties(ignoreUnknown = true)
public class ProjectCustomField {
	@JsonProperty private Long id;
	@JsonProperty private String name;
	@JsonProperty private String type;
	/**
	 * This may be null or blank; the default value setters set nothing in that case.
	 */
	@JsonProperty("default_value") private String defaultValue;
	/**
	 * This is the raw |-separated string, for example "red|green|blue". It is not split here.
	 */
	@JsonProperty("possible_values") private String possibleValue;
	/**
	 * This is a primitive, so an answer without "require_report" reads as false.
	 */
	@JsonProperty("require_report") private boolean requireReport;

	public Long getId() {
		return id;
	}

	public String getName() {
		return name;
	}

	public String getType() {
		return type;
	}

	public String getDefaultValue() {
		return defaultValue;
	}

	public String getPossibleValue() {
		return possibleValue;
	}

	/**
	 * @return whether the report form requires a value
	 */
	public boolean isRequireReport() {
		return requireReport;
	}
}
