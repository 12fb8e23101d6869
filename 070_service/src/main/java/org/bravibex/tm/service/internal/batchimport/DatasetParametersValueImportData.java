package org.bravibex.tm.service.internal.batchimport;

import java.util.LinkedHashMap;
import java.util.Map;

/** The values that one import gives to the parameters of one dataset, by dataset name. */
public class DatasetParametersValueImportData {

	private final String dataset;
	/**
	 * A key is equal by owner and name, so a second value for the same parameter replaces the
	 * first. Insertion order is kept.
	 */
	private final Map<ParameterKey, String> valuesParameters = new LinkedHashMap<>();

	public DatasetParametersValueImportData(String dataset) {
		this.dataset = dataset;
	}

	public String getDataset() {
		return dataset;
	}

	public Map<ParameterKey, String> getValuesParameters() {
		return valuesParameters;
	}

	/** A parameter by its owner test case (the dataset's own or a called one) and its name. */
	public record ParameterKey(Long ownerTestCaseId, String name) {
	}
}
