package org.bravibex.tm.service.internal.dto.pivotdefinition;

import com.fasterxml.jackson.annotation.JsonProperty;

/** The value of a custom field on a pivot object. */
public class CustomFieldValuePivot {
	/**
	 * Both are text: the field's id and its value, whatever the field's input type.
	 */
	@JsonProperty(value = "cuf_id")
	private String cufId;

	@JsonProperty(value = "value")
	private String value;

	public String getCufId() {
		return cufId;
	}

	public void setCufId(String cufId) {
		this.cufId = cufId;
	}

	public String getValue() {
		return value;
	}

	public void setValue(String value) {
		this.value = value;
	}
}
