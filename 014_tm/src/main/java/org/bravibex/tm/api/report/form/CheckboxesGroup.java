package org.bravibex.tm.api.report.form;

import java.util.Map;

import org.bravibex.tm.api.report.criteria.Criteria;

/**
 * Any number of options: the collection of the checked options' values (the default ones unless submitted).
 */
public class CheckboxesGroup extends OptionsGroup {

	@Override
	public void addCriteria(Map<String, ?> formValues, Map<String, Criteria> criteria) {
		criteria.put(getName(), new Criteria(formValues.containsKey(getName())
			? valueOf(formValues, getName(), isRequired())
			: valueOf(Map.of(getName(), defaultValues()), getName(), isRequired())));
	}
}
