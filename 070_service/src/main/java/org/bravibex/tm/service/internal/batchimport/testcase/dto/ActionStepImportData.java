package org.bravibex.tm.service.internal.batchimport.testcase.dto;

import java.util.Map;

import org.bravibex.tm.domain.customfield.RawValue;
import org.bravibex.tm.domain.testcase.ActionTestStep;

/** An action step to add to a test case, at its index (null: at the end), with its custom field values. */
public class ActionStepImportData {

	private final ActionTestStep actionTestStep;
	private final Integer index;
	private final Map<Long, RawValue> customFields;

	/**
	 * The step and the map are kept as given. The step container passes Map.of(), so the map may
	 * be immutable.
	 */
	public ActionStepImportData(ActionTestStep actionTestStep, Integer index, Map<Long, RawValue> customFields) {
		this.actionTestStep = actionTestStep;
		this.index = index;
		this.customFields = customFields;
	}

	public ActionTestStep getActionTestStep() {
		return actionTestStep;
	}

	public Integer getIndex() {
		return index;
	}

	public Map<Long, RawValue> getCustomFields() {
		return customFields;
	}
}
