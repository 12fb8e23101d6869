package org.bravibex.tm.domain.customfield;

import jakarta.persistence.Column;
import jakarta.persistence.Embeddable;

/**
 * An option of a single-select custom field: table CUSTOM_FIELD_OPTION (its POSITION is kept by the field).
 */
@Embeddable
public class CustomFieldOption implements DenormalizedCustomFieldOption {

	/**
	 * An embeddable has no id. Options are told apart by label, which SingleSelectField keeps
	 * unique.
	 */
	@Column(name = "LABEL")
	private String label;

	/**
	 * Empty, not null, unless given. SingleSelectField.addOption refuses an empty code.
	 */
	@Column(name = "CODE")
	private String code = "";

	@Column(name = "COLOUR")
	private String colour;

	/**
	 * Needed by JPA to build the embedded value.
	 */
	public CustomFieldOption() {
	}

	public CustomFieldOption(String label, String code, String colour) {
		this.label = label;
		this.code = code;
		this.colour = colour;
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

	public String getColour() {
		return colour;
	}

	public void setColour(String colour) {
		this.colour = colour;
	}
}
