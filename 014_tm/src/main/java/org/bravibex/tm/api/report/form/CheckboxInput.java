package org.bravibex.tm.api.report.form;

import java.util.Map;

import org.bravibex.tm.api.report.criteria.Criteria;

/**
 * One check box: its submitted value, false when it is not submitted.
 */
public class CheckboxInput extends BasicInput {

	private String helpI18nKey;

	/**
	 * The key of the help shown beside the check box.
	 */
	public void setHelpI18nKey(String helpI18nKey) {
		this.helpI18nKey = helpI18nKey;
	}

	@Override
	public void addCriteria(Map<String, ?> formValues, Map<String, Criteria> criteria) {
		// An absent key gives false and skips the required check. A present key goes through
		// valueOf, so a required box submitted blank is refused.
		criteria.put(getName(), new Criteria(formValues.containsKey(getName())
			? valueOf(formValues, getName(), isRequired()) : Boolean.FALSE));
	}
}
