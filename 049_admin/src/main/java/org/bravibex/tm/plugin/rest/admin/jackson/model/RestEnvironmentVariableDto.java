package org.bravibex.tm.plugin.rest.admin.jackson.model;

import java.util.List;

import org.bravibex.tm.domain.environmentvariable.EVInputType;
import org.bravibex.tm.domain.environmentvariable.EnvironmentVariableOption;
import org.bravibex.tm.plugin.rest.core.jackson.RestDtoName;

/**
 * An environment variable with its options, as the admin routes send and receive it.
 */
@RestDtoName("environment-variable")
public class RestEnvironmentVariableDto {

	private Long id;

	private EVInputType inputType;

	private String name;

	private List<EnvironmentVariableOption> options;

	public RestEnvironmentVariableDto() {
	}

	public RestEnvironmentVariableDto(Long id, EVInputType inputType, String name, List<EnvironmentVariableOption> options) {
		this.id = id;
		this.inputType = inputType;
		this.name = name;
		this.options = options;
	}

	/**
	 * The type tag is a constant here: there is no field and no setter, so a "_type" sent in a
	 * request body is never stored.
	 */
	public String get_type() {
		return "environment-variable";
	}

	/**
	 * The id has no setter; the full constructor sets it, and the no-argument constructor leaves
	 * it null.
	 */
	public Long getId() {
		return id;
	}

	public EVInputType getInputType() {
		return inputType;
	}

	public void setInputType(EVInputType inputType) {
		this.inputType = inputType;
	}

	public String getName() {
		return name;
	}

	public void setName(String name) {
		this.name = name;
	}

	public List<EnvironmentVariableOption> getOptions() {
		return options;
	}

	public void setOptions(List<EnvironmentVariableOption> options) {
		this.options = options;
	}
}
