package org.bravibex.tm.api.report.form.composite;

import org.bravibex.tm.api.report.form.OptionInput;

/**
 * An option that comes with a picker: when it is chosen, the picker's value is submitted under the picker's name.
 */
public abstract class CompositeOptionInput extends OptionInput {

	/**
	 * The key of the picker's value in the form and the criteria; if it equals the group's name,
	 * it replaces the group's own criteria.
	 */
	private String pickerName;

	private String pickerLabelKey;

	protected CompositeOptionInput(String value) {
		super(value);
	}

	public String getPickerName() {
		return pickerName;
	}

	public void setPickerName(String pickerName) {
		this.pickerName = pickerName;
	}

	public void setPickerLabelKey(String pickerLabelKey) {
		this.pickerLabelKey = pickerLabelKey;
	}
}
