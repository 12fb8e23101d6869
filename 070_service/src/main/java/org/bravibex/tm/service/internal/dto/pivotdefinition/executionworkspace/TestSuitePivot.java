package org.bravibex.tm.service.internal.dto.pivotdefinition.executionworkspace;

import com.fasterxml.jackson.annotation.JsonProperty;
import org.bravibex.tm.domain.execution.ExecutionStatus;
import org.bravibex.tm.service.internal.dto.pivotdefinition.AbstractPivotEntity;

/** A test suite of an iteration. */
public class TestSuitePivot extends AbstractPivotEntity {
	/**
	 * Serialised under the key "status"; the key string, not the field name, is what the pivot
	 * format carries.
	 */
	@JsonProperty(value = "status")
	private ExecutionStatus status;

	/**
	 * "TS" is the base of test suites' pivot ids and must differ from other kinds' bases, such as
	 * "DS" for datasets.
	 */
	@Override
	public String getBasePivotId() {
		return "TS";
	}

	public ExecutionStatus getStatus() {
		return status;
	}

	public void setStatus(ExecutionStatus status) {
		this.status = status;
	}
}
