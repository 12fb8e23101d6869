package org.bravibex.tm.domain.customfield;

import java.util.ArrayList;
import java.util.List;

import jakarta.persistence.CollectionTable;
import jakarta.persistence.DiscriminatorValue;
import jakarta.persistence.ElementCollection;
import jakarta.persistence.Entity;
import jakarta.persistence.FetchType;
import jakarta.persistence.JoinColumn;
import jakarta.persistence.OrderColumn;

/**
 * A multi-select field (a tag list).
 */
@Entity
@DiscriminatorValue("MSF")
public class MultiSelectField extends CustomField {

	/**
	 * Fixes the input type to TAG. Rows are told apart by MSF in FIELD_TYPE.
	 */
	public MultiSelectField() {
		super(InputType.TAG);
	}

	/** The tags offered, kept like the options of a single-select field. */
	@ElementCollection(fetch = FetchType.EAGER)
	@CollectionTable(name = "CUSTOM_FIELD_OPTION", joinColumns = @JoinColumn(name = "CF_ID"))
	@OrderColumn(name = "POSITION")
	private List<CustomFieldOption> options = new ArrayList<>();

	/**
	 * The live list, loaded with the field. Its order is stored in POSITION, so options added here
	 * bypass the checks of SingleSelectField.
	 */
	public List<CustomFieldOption> getOptions() {
		return options;
	}
}
