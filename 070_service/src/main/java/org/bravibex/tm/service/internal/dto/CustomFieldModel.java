package org.bravibex.tm.service.internal.dto;

import org.bravibex.tm.domain.customfield.InputType;

/**
 * A custom field as a form shows it: its id, name, label, code, input type, whether it is optional, and its default
 * value.
 */
public class CustomFieldModel<T> {

	private final Long id;

	private final String name;

	private final String label;

	private final String code;

	private final InputType inputType;

	private final boolean optional;

	private final T defaultValue;

	/**
	 * There are no setters, so the values given here are the ones the form reads. T is the type of
	 * the default value. Any argument may be null and is kept as given.
	 */
	public CustomFieldModel(Long id, String name, String label, String code, InputType inputType, boolean optional, T defaultValue) {
		this.id = id;
		this.name = name;
		this.label = label;
		this.code = code;
		this.inputType = inputType;
		this.optional = optional;
		this.defaultValue = defaultValue;
	}

	public Long getId() {
		return id;
	}

	public String getName() {
		return name;
	}

	public String getLabel() {
		return label;
	}

	public String getCode() {
		return code;
	}

	public InputType getInputType() {
		return inputType;
	}

	public boolean isOptional() {
		return optional;
	}

	public T getDefaultValue() {
		return defaultValue;
	}
}
