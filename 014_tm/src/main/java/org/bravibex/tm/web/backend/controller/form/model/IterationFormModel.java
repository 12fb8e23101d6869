package org.bravibex.tm.web.backend.controller.form.model;

import java.util.HashMap;
import java.util.Map;

import org.bravibex.tm.domain.campaign.Iteration;
import org.bravibex.tm.domain.customfield.RawValue;

/**
 * The form of a new iteration: its name, reference and description, its custom field values by custom field id, and
 * whether a test suite is made for each epic of its test plan.
 */
public class IterationFormModel {

	private String name;

	private String reference;

	private String description;

	/**
	 * Starts empty so that getCufs answers an empty map when the form sends no custom fields.
	 * After setCustomFields(null), getCufs throws NullPointerException.
	 */
	private Map<Long, String> customFields = new HashMap<>();

	private boolean testSuitePerEpicOption;

	public String getName() {
		return name;
	}

	public void setName(String name) {
		this.name = name;
	}

	public void setReference(String reference) {
		this.reference = reference;
	}

	public void setDescription(String description) {
		this.description = description;
	}

	public void setCustomFields(Map<Long, String> customFields) {
		this.customFields = customFields;
	}

	public boolean isTestSuitePerEpicOption() {
		return testSuitePerEpicOption;
	}

	public void setTestSuitePerEpicOption(boolean testSuitePerEpicOption) {
		this.testSuitePerEpicOption = testSuitePerEpicOption;
	}

	/**
	 * @return a new iteration of the form's name, reference and description
	 */
	public Iteration getIteration() {
		// Each call builds a new Iteration. The custom fields and the per-epic option stay out of
		// it; see getCufs and isTestSuitePerEpicOption.
		Iteration iteration = new Iteration();
		iteration.setName(name);
		iteration.setReference(reference);
		iteration.setDescription(description);
		return iteration;
	}

	/**
	 * Wraps each submitted string as a RawValue under the same custom field id: {7: "high"} gives
	 * {7: RawValue("high")}. A new map is built on each call.
	 */
	public Map<Long, RawValue> getCufs() {
		Map<Long, RawValue> values = new HashMap<>();
		customFields.forEach((id, value) -> values.put(id, new RawValue(value)));
		return values;
	}
}
