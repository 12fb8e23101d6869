package org.bravibex.tm.domain.customfield;

import java.util.ArrayList;
import java.util.List;
import java.util.function.Function;

import jakarta.persistence.CollectionTable;
import jakarta.persistence.DiscriminatorValue;
import jakarta.persistence.ElementCollection;
import jakarta.persistence.Entity;
import jakarta.persistence.FetchType;
import jakarta.persistence.JoinColumn;
import jakarta.persistence.OrderColumn;

/**
 * A custom field whose value is one of its options, kept in order; labels and codes are unique per field.
 */
@Entity
@DiscriminatorValue("SSF")
public class SingleSelectField extends CustomField {

	/**
	 * Loaded with the field. The list index is stored as POSITION, so removing an option shifts
	 * the positions of those after it.
	 */
	@ElementCollection(fetch = FetchType.EAGER)
	@CollectionTable(name = "CUSTOM_FIELD_OPTION", joinColumns = @JoinColumn(name = "CF_ID"))
	@OrderColumn(name = "POSITION")
	private List<CustomFieldOption> options = new ArrayList<>();

	public SingleSelectField() {
		super(InputType.DROPDOWN_LIST);
	}

	/**
	 * The live list. Adding to it directly skips the label and code checks of addOption.
	 */
	public List<CustomFieldOption> getOptions() {
		return options;
	}

	/**
	 * @throws IllegalArgumentException when an option has the same label or code
	 */
	public void addOption(CustomFieldOption option) {
		// Both checks run before the add, so a clash on either leaves the options unchanged. A
		// null option throws NullPointerException.
		checkFree(option.getLabel(), CustomFieldOption::getLabel, "label");
		checkFree(option.getCode(), CustomFieldOption::getCode, "code");
		options.add(option);
	}

	public void removeOption(String label) {
		// The very instance found is removed. An unknown label throws instead of doing nothing.
		options.remove(findOption(label));
	}

	public void changeOptionLabel(String label, String newLabel) {
		CustomFieldOption option = findOption(label);
		// Keeping the same label skips the check, which would otherwise find the option itself.
		if (!label.equals(newLabel)) {
			checkFree(newLabel, CustomFieldOption::getLabel, "label");
		}
		option.setLabel(newLabel);
	}

	public void changeOptionCode(String label, String newCode) {
		CustomFieldOption option = findOption(label);
		// This compares with the current code, so keeping it skips a check that would find the
		// option itself. A null newCode throws NullPointerException.
		if (!newCode.equals(option.getCode())) {
			checkFree(newCode, CustomFieldOption::getCode, "code");
		}
		option.setCode(newCode);
	}

	public void changeOptionColour(String label, String colour) {
		// The colour is not checked, so null or any text is kept.
		findOption(label).setColour(colour);
	}

	/**
	 * @throws IllegalArgumentException when no option has this label
	 */
	private CustomFieldOption findOption(String label) {
		// Labels are unique, so the first match is the only one. A null label matches nothing and
		// throws.
		return options.stream().filter(option -> option.getLabel().equals(label)).findFirst()
			.orElseThrow(() -> new IllegalArgumentException("The custom field " + getName() + " has no option " + label));
	}

	private void checkFree(String value, Function<CustomFieldOption, String> property, String name) {
		// Example: new CustomFieldOption() has a null label and an empty code, so adding it fails
		// on the label.
		if (value == null || value.isBlank()) {
			throw new IllegalArgumentException("An option of the custom field " + getName() + " needs a " + name);
		}
		// The match is exact, so "High" and "high" count as different.
		if (options.stream().anyMatch(option -> value.equals(property.apply(option)))) {
			throw new IllegalArgumentException("The custom field " + getName() + " already has an option of " + name + " " + value);
		}
	}
}
