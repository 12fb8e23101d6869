package org.bravibex.tm.api.report.form;

import java.util.Map;

import org.bravibex.tm.api.report.criteria.Criteria;
import org.bravibex.tm.api.report.form.composite.CompositeOptionInput;
import org.bravibex.tm.exception.RequiredFieldException;

/**
 * One option among several (the default one unless another is submitted). An option that comes with a picker adds
 * the picker's value under the picker's name, required when the group is.
 */
public class RadioButtonsGroup extends OptionsGroup {

	@Override
	public void addCriteria(Map<String, ?> formValues, Map<String, Criteria> criteria) {
		// Only an absent key falls back to the first default option; a key that is present goes to
		// valueOf with the group's required flag.
		Object value = formValues.containsKey(getName()) ? valueOf(formValues, getName(), isRequired())
			: defaultValues().stream().findFirst().orElse(null);
		if (value == null && isRequired()) {
			throw new RequiredFieldException(getName());
		}
		criteria.put(getName(), new Criteria(value));
		// Only the first option whose value equals the chosen one gives its picker, so the pickers
		// of the other options stay out of the criteria.
		getOptions().stream()
			.filter(option -> option instanceof CompositeOptionInput && option.getValue().equals(value))
			.map(option -> ((CompositeOptionInput) option).getPickerName())
			.findFirst()
			.ifPresent(picker -> criteria.put(picker, new Criteria(valueOf(formValues, picker, isRequired()))));
	}
}
