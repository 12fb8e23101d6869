package org.bravibex.tm.service.internal.batchimport.testcase.dto;

import org.bravibex.tm.domain.testcase.CallTestStep;
import org.bravibex.tm.domain.testcase.Dataset;
import org.bravibex.tm.domain.testcase.ParameterAssignationMode;

/** A call step to add (or rebind) at an index of a caller test case. */
public class CallStepImportData {

	private final Long calledTestCaseId;
	private final Integer index;
	/**
	 * Only the name is kept here. The Dataset object is set separately through setDataset.
	 */
	private final String calledDatasetName;
	/**
	 * Unlike the final fields, the parameter mode can still change after construction.
	 */
	private ParameterAssignationMode parameterMode;
	/**
	 * Null until setDataset is called.
	 */
	private Dataset dataset;
	/**
	 * Null until setCallTestStep is called.
	 */
	private CallTestStep callTestStep;

	public CallStepImportData(Long calledTestCaseId, Integer index, ParameterAssignationMode parameterMode, String calledDatasetName) {
		this.calledTestCaseId = calledTestCaseId;
		this.index = index;
		this.parameterMode = parameterMode;
		this.calledDatasetName = calledDatasetName;
	}

	public Long getCalledTestCaseId() {
		return calledTestCaseId;
	}

	public Integer getIndex() {
		return index;
	}

	public String getCalledDatasetName() {
		return calledDatasetName;
	}

	public ParameterAssignationMode getParameterMode() {
		return parameterMode;
	}

	public void setParameterMode(ParameterAssignationMode parameterMode) {
		this.parameterMode = parameterMode;
	}

	public Dataset getDataset() {
		return dataset;
	}

	public void setDataset(Dataset dataset) {
		this.dataset = dataset;
	}

	public CallTestStep getCallTestStep() {
		return callTestStep;
	}

	public void setCallTestStep(CallTestStep callTestStep) {
		this.callTestStep = callTestStep;
	}
}
