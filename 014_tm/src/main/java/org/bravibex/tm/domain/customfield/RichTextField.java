package org.bravibex.tm.domain.customfield;

import jakarta.persistence.DiscriminatorValue;
import jakarta.persistence.Entity;

/**
 * A rich text field.
 */
@Entity
@DiscriminatorValue("RTF")
public class RichTextField extends CustomField {

	/**
	 * Fixes the input type to RICH_TEXT. Rows are told apart by RTF in FIELD_TYPE.
	 */
	public RichTextField() {
		super(InputType.RICH_TEXT);
	}
}
