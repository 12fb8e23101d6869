package org.bravibex.tm.service.internal.dto.projectimporterxray.jooq.dto;

/** A step of a test that calls another test: the caller (pivot id, key, title), the step, and the called test's pivot id. */
public class CalledTestXrayDto {

	private String pivotId;
	private String key;
	private String title;
	/**
	 * Boxed: a row without a step index leaves it null.
	 */
	private Integer stepIndex;
	/**
	 * The called test is named by its Xray key; the other called fields start null until set.
	 */
	private String calledTestKey;
	private String calledTestParameters;
	private String calledDatasetPivotId;
	private String calledId;

	public String getPivotId() {
		return pivotId;
	}

	public void setPivotId(String pivotId) {
		this.pivotId = pivotId;
	}

	public String getKey() {
		return key;
	}

	public void setKey(String key) {
		this.key = key;
	}

	public String getTitle() {
		return title;
	}

	public void setTitle(String title) {
		this.title = title;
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

	public String getCalledDatasetPivotId() {
		return calledDatasetPivotId;
	}

	public void setCalledDatasetPivotId(String calledDatasetPivotId) {
		this.calledDatasetPivotId = calledDatasetPivotId;
	}

	public String getCalledId() {
		return calledId;
	}

	public void setCalledId(String calledId) {
		this.calledId = calledId;
	}
}
