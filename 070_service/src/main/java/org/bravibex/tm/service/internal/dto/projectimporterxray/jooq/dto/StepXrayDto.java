package org.bravibex.tm.service.internal.dto.projectimporterxray.jooq.dto;

import java.util.Map;
import java.util.TreeMap;
import java.util.stream.Collectors;

/** One step of an Xray test (or a call of another test); a row of the STG_STEP staging table. */
public class StepXrayDto {

	private Long id;
	private Long itemId;
	private Integer stepIndex;
	private String calledTestKey;
	private String calledTestParameters;
	private String action;
	private String data;
	private String expectedResult;
	private String calledDatasetPivotId;

	public StepXrayDto() {
	}

	/**
	 * The item's id comes first and the step's own id second; both are Longs, so swapped arguments
	 * still compile.
	 */
	public StepXrayDto(Long itemId, Long id) {
		this.itemId = itemId;
		this.id = id;
	}

	/** The call's parameters as "name=value" lines in name order; none give null. */
	public void setCalledTestParametersFrom(Map<String, String> parameters) {
		// A TreeMap sorts the names, so {b=2, a=1} gives "a=1\nb=2". A null map or a null name
		// throws NullPointerException, and a null value is written as "null".
		this.calledTestParameters = parameters.isEmpty() ? null : new TreeMap<>(parameters).entrySet().stream()
			.map(parameter -> parameter.getKey() + "=" + parameter.getValue())
			.collect(Collectors.joining("\n"));
	}

	public Long getId() {
		return id;
	}

	public void setId(Long id) {
		this.id = id;
	}

	public Long getItemId() {
		return itemId;
	}

	public void setItemId(Long itemId) {
		this.itemId = itemId;
	}

	public Integer getStepIndex() {
		return stepIndex;
	}

	public void setStepIndex(Integer stepIndex) {
		this.stepIndex = stepIndex;
	}

	public String getCalledTestKey() {
		return calledTestKey;
	}

	public void setCalledTestKey(String calledTestKey) {
		this.calledTestKey = calledTestKey;
	}

	public String getCalledTestParameters() {
		return calledTestParameters;
	}

	public void setCalledTestParameters(String calledTestParameters) {
		this.calledTestParameters = calledTestParameters;
	}

	public String getAction() {
		return action;
	}

	public void setAction(String action) {
		this.action = action;
	}

	public String getData() {
		return data;
	}

	public void setData(String data) {
		this.data = data;
	}

	public String getExpectedResult() {
		return expectedResult;
	}

	public void setExpectedResult(String expectedResult) {
		this.expectedResult = expectedResult;
	}

	public String getCalledDatasetPivotId() {
		return calledDatasetPivotId;
	}

	public void setCalledDatasetPivotId(String calledDatasetPivotId) {
		this.calledDatasetPivotId = calledDatasetPivotId;
	}
}
