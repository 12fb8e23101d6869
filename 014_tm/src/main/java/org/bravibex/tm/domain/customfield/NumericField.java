package org.bravibex.tm.domain.customfield;

import jakarta.persistence.DiscriminatorValue;
import jakarta.persistence.Entity;

/**
 * A numeric field.
 */
@Entity
@DiscriminatorValue("NUM")
public class NumericField extends CustomField {

	/**
	 * Fixes the input type to NUMERIC. Rows are told apart by NUM in FIELD_TYPE.
	 */
	public NumericField() {
		super(InputType.NUMERIC);
	}
}
