package org.bravibex.tm.domain.denormalizedfield;

import org.bravibex.tm.domain.customfield.CustomFieldValue;
import org.bravibex.tm.domain.customfield.InputType;

/**
 * The copy of a custom field value that an execution or an execution step keeps, so that it stays
 * as it was when the execution was made (table DENORMALIZED_FIELD_VALUE).
 */
public class DenormalizedFieldValue {
	/**
	 * Link to the source value; the other fields hold the copied state, which later edits to the
	 * source do not touch.
	 */
	private final CustomFieldValue customFieldValue;
	private final String code;
	private final Long denormalizedFieldHolderId;
	private final DenormalizedFieldHolderType denormalizedFieldHolderType;
	private final InputType inputType;
	private final String label;
	private final Integer position;
	private final String value;

	/**
	 * Copies each DTO component as given. Nothing is checked, so a field left unset in the DTO
	 * comes back null from its getter.
	 */
	public DenormalizedFieldValue(DenormalizedFieldValueDto dto) {
		this.customFieldValue = dto.customFieldValue();
		this.code = dto.code();
		this.denormalizedFieldHolderId = dto.denormalizedFieldHolderId();
		this.denormalizedFieldHolderType = dto.denormalizedFieldHolderType();
		this.inputType = dto.inputType();
		this.label = dto.label();
		this.position = dto.position();
		this.value = dto.value();
	}

	public CustomFieldValue getCustomFieldValue() {
		return customFieldValue;
	}

	public String getCode() {
		return code;
	}

	public Long getDenormalizedFieldHolderId() {
		return denormalizedFieldHolderId;
	}

	public DenormalizedFieldHolderType getDenormalizedFieldHolderType() {
		return denormalizedFieldHolderType;
	}

	public InputType getInputType() {
		return inputType;
	}

	public String getLabel() {
		return label;
	}

	public Integer getPosition() {
		return position;
	}

	public String getValue() {
		return value;
	}
}
