package org.bravibex.tm.service.internal.dto.pivotdefinition;

import com.fasterxml.jackson.annotation.JsonProperty;

import org.bravibex.tm.domain.customfield.InputType;

/** The copy of a custom field value that an execution or an execution step keeps. */
public class DenormalizedValuePivot {
	/**
	 * It keeps a code, label and input type of its own, so it can be read without the custom
	 * field.
	 */
	@JsonProperty(value = "code")
	private String code;

	@JsonProperty(value = "label")
	private String label;

	@JsonProperty(value = "input_type")
	private InputType inputType;

	/**
	 * Boxed, so it can be absent (null), unlike a primitive.
	 */
	@JsonProperty(value = "position")
	private Integer position;

	@JsonProperty(value = "value")
	private String value;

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

	public InputType getInputType() {
		return inputType;
	}

	public void setInputType(InputType inputType) {
		this.inputType = inputType;
	}

	public Integer getPosition() {
		return position;
	}

	public void setPosition(Integer position) {
		this.position = position;
	}

	public String getValue() {
		return value;
	}

	public void setValue(String value) {
		this.value = value;
	}
}
