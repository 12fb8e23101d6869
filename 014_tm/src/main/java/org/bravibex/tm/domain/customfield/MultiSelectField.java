package org.bravibex.tm.domain.customfield;

import jakarta.persistence.DiscriminatorValue;
import jakarta.persistence.Entity;

/**
 * A multi-select field (a tag list).
 */
@Entity
@DiscriminatorValue("MSF")
public class MultiSelectField extends CustomField {

	public MultiSelectField() {
		super(InputType.TAG);
	}
}
