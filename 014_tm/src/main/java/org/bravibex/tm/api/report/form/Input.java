package org.bravibex.tm.api.report.form;

import java.util.Map;

import org.bravibex.tm.api.report.criteria.Criteria;

/**
 * An input of a report's form.
 */
public interface Input {

	/**
	 * The key under which the submitted value is read and this input's criteria are put.
	 */
	String getName();

	/**
	 * Puts the criteria that the submitted form values (keyed by input name) give for this input, its defaults when it
	 * was not submitted; refuses a required input that has no value.
	 */
	void addCriteria(Map<String, ?> formValues, Map<String, Criteria> criteria);
}
