package org.bravibex.tm.api.report.form.composite;

/**
 * Selection by tags (the options of tag custom fields): submits {@code TAG_PICKER}.
 */
public class TagPickerOption extends CompositeOptionInput {

	private String pickerBoundEntity;

	public TagPickerOption() {
		// The submitted value is fixed; the tags offered depend on pickerBoundEntity.
		super("TAG_PICKER");
	}

	/**
	 * The entity whose tag fields are offered, e.g. {@code TEST_CASE}.
	 */
	public void setPickerBoundEntity(String pickerBoundEntity) {
		this.pickerBoundEntity = pickerBoundEntity;
	}
}
