package org.bravibex.tm.domain.denormalizedfield;

import org.bravibex.tm.domain.customfield.CustomFieldValue;
import org.bravibex.tm.domain.customfield.InputType;

/**
 * What a copy of a custom field value is made from: the value it copies, the holder that keeps
 * it, and the field's code, label, input type, position and value.
 */
public record DenormalizedFieldValueDto(
		CustomFieldValue customFieldValue,
		String code,
		Long denormalizedFieldHolderId,
		DenormalizedFieldHolderType denormalizedFieldHolderType,
		InputType inputType,
		String label,
		Integer position,
		String value) {

	/**
	 * Fields never set stay null in the built record; the builder checks nothing and allows
	 * missing holder id or type.
	 */
	public static Builder builder() {
		return new Builder();
	}

	public static final class Builder {
		private CustomFieldValue customFieldValue;
		private String code;
		private Long denormalizedFieldHolderId;
		private DenormalizedFieldHolderType denormalizedFieldHolderType;
		private InputType inputType;
		private String label;
		private Integer position;
		private String value;

		/**
		 * Private, so builders come only from builder().
		 */
		private Builder() {
		}

		public Builder withCustomFieldValue(CustomFieldValue customFieldValue) {
			this.customFieldValue = customFieldValue;
			return this;
		}

		public Builder withCode(String code) {
			this.code = code;
			return this;
		}

		public Builder withDenormalizedFieldHolderId(Long denormalizedFieldHolderId) {
			this.denormalizedFieldHolderId = denormalizedFieldHolderId;
			return this;
		}

		public Builder withDenormalizedFieldHolderType(DenormalizedFieldHolderType denormalizedFieldHolderType) {
			this.denormalizedFieldHolderType = denormalizedFieldHolderType;
			return this;
		}

		public Builder withInputType(InputType inputType) {
			this.inputType = inputType;
			return this;
		}

		public Builder withLabel(String label) {
			this.label = label;
			return this;
		}

		public Builder withPosition(Integer position) {
			this.position = position;
			return this;
		}

		public Builder withValue(String value) {
			this.value = value;
			return this;
		}

		/**
		 * Arguments must follow the record's component order. Code, label and value are all
		 * strings, so a swap would still compile.
		 */
		public DenormalizedFieldValueDto build() {
			return new DenormalizedFieldValueDto(customFieldValue, code, denormalizedFieldHolderId,
				denormalizedFieldHolderType, inputType, label, position, value);
		}
	}
}
