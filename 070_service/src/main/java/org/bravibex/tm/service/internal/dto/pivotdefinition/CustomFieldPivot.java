package org.bravibex.tm.service.internal.dto.pivotdefinition;

import com.fasterxml.jackson.annotation.JsonProperty;

import java.util.ArrayList;
import java.util.List;

import org.bravibex.tm.domain.customfield.InputType;

/** A custom field of the pivot format. */
public class CustomFieldPivot extends AbstractPivotObject {

	/** An option of a select field (or a tag of a tag field). */
	public static class Option {
		@JsonProperty(value = "name")
		private String name;

		@JsonProperty(value = "code")
		private String code;

		@JsonProperty(value = "colour")
		private String colour;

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

		public String getColour() {
			return colour;
		}

		public void setColour(String colour) {
			this.colour = colour;
		}
	}

	/**
	 * The name, label and code are written as three separate properties.
	 */
	@JsonProperty(value = "name")
	private String name;

	@JsonProperty(value = "label")
	private String label;

	@JsonProperty(value = "code")
	private String code;

	@JsonProperty(value = "input_type")
	private InputType inputType;

	/**
	 * A primitive, so false unless set.
	 */
	@JsonProperty(value = "optional")
	private boolean optional;

	/**
	 * Held as text, whatever the input type.
	 */
	@JsonProperty(value = "default_value")
	private String defaultValue;

	/**
	 * Starts empty, so a field that gets no options is written with an empty list rather than
	 * null.
	 */
	@JsonProperty(value = "options")
	private List<Option> options = new ArrayList<>();

	@Override
	public String getBasePivotId() {
		// Custom field ids read "CF" followed by the id, for example "CF12".
		return "CF";
	}

	public String getName() {
		return name;
	}

	public void setName(String name) {
		this.name = name;
	}

	public String getLabel() {
		return label;
	}

	public void setLabel(String label) {
		this.label = label;
	}

	public String getCode() {
		return code;
	}

	public void setCode(String code) {
		this.code = code;
	}

	public InputType getInputType() {
		return inputType;
	}

	public void setInputType(InputType inputType) {
		this.inputType = inputType;
	}

	public boolean isOptional() {
		return optional;
	}

	public void setOptional(boolean optional) {
		this.optional = optional;
	}

	public String getDefaultValue() {
		return defaultValue;
	}

	public void setDefaultValue(String defaultValue) {
		this.defaultValue = defaultValue;
	}

	public List<Option> getOptions() {
		return options;
	}

	public void setOptions(List<Option> options) {
		this.options = options;
	}
}
