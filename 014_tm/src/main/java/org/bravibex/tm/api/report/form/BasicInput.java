package org.bravibex.tm.api.report.form;

import java.util.Collection;
import java.util.Map;

import org.springframework.context.MessageSource;
import org.bravibex.tm.exception.RequiredFieldException;

/**
 * What every input has: a name, under which its value is submitted, a label, whether it is required.
 */
public abstract class BasicInput implements Input {

	private String name;

	private String labelKey;

	private boolean required;

	private MessageSource messageSource;

	@Override
	public String getName() {
		return name;
	}

	public void setName(String name) {
		this.name = name;
	}

	public void setLabelKey(String labelKey) {
		this.labelKey = labelKey;
	}

	public boolean isRequired() {
		return required;
	}

	public void setRequired(boolean required) {
		this.required = required;
	}

	public void setMessageSource(MessageSource messageSource) {
		this.messageSource = messageSource;
	}

	/**
	 * @return the submitted value of the field, refused when it is required and empty
	 */
	protected static Object valueOf(Map<String, ?> formValues, String field, boolean required) {
		// A missing key gives null, which counts as empty.
		Object value = formValues.get(field);
		// Null, a blank string, an empty collection and an empty map count as empty; 0 and false
		// do not. Collections and maps need their own checks because an empty list prints as "[]",
		// which is not blank.
		boolean empty = value == null || value.toString().isBlank()
			|| value instanceof Collection<?> values && values.isEmpty() || value instanceof Map<?, ?> map && map.isEmpty();
		// An optional field returns its value unchanged, even null.
		if (empty && required) {
			throw new RequiredFieldException(field);
		}
		return value;
	}
}
