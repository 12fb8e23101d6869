package org.bravibex.tm.plugin.rest.admin.jackson.model;

import java.util.ArrayList;
import java.util.List;

import com.fasterxml.jackson.annotation.JsonCreator;

import org.bravibex.tm.domain.customfield.CustomFieldOption;
import org.bravibex.tm.domain.customfield.InputType;
import org.bravibex.tm.plugin.rest.core.jackson.RestDtoName;

/**
 * A custom field with its options, as the admin routes send and receive it.
 */
@RestDtoName("custom-field")
public class CustomFieldDto {

	private Long id;

	private InputType inputType;

	private String name;

	private String code;

	private String label;

	private String defaultValue;

	/**
	 * A body that leaves out "optional" makes an optional field, since the field starts true.
	 */
	private boolean optional = true;

	/**
	 * Options start empty. The all-field constructor stores the list it is given, null included.
	 */
	private List<CustomFieldOption> options = new ArrayList<>();

	/** The one that reads a request body, so that a field left out keeps its default. */
	@JsonCreator
	public CustomFieldDto() {
	}

	public CustomFieldDto(Long id, InputType inputType, String name, String code, String label, String defaultValue,
		boolean optional, List<CustomFieldOption> options) {
		this.id = id;
		this.inputType = inputType;
		this.name = name;
		this.code = code;
		this.label = label;
		this.defaultValue = defaultValue;
		this.optional = optional;
		this.options = options;
	}

	/**
	 * Unlike the other DTOs, the type name is a constant with no field or setter, so a request
	 * cannot change it.
	 */
	public String get_type() {
		return "custom-field";
	}

	public Long getId() {
		return id;
	}

	public void setId(Long id) {
		this.id = id;
	}

	public InputType getInputType() {
		return inputType;
	}

	public void setInputType(InputType inputType) {
		this.inputType = inputType;
	}

	public String getName() {
		return name;
	}

	public void setName(String name) {
		this.name = name;
	}

	public String getCode() {
		return code;
	}

	public void setCode(String code) {
		this.code = code;
	}

	public String getLabel() {
		return label;
	}

	public void setLabel(String label) {
		this.label = label;
	}

	public String getDefaultValue() {
		return defaultValue;
	}

	public void setDefaultValue(String defaultValue) {
		this.defaultValue = defaultValue;
	}

	public boolean isOptional() {
		return optional;
	}

	public void setOptional(boolean optional) {
		this.optional = optional;
	}

	public List<CustomFieldOption> getOptions() {
		return options;
	}

	public void setOptions(List<CustomFieldOption> options) {
		this.options = options;
	}
}
