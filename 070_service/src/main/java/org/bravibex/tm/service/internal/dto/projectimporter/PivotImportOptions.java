package org.bravibex.tm.service.internal.dto.projectimporter;

import java.util.EnumMap;
import java.util.Map;

import org.bravibex.tm.domain.execution.ExecutionStatus;

/** The options of a pivot import. */
public class PivotImportOptions {
	/**
	 * Info lists are imported unless this is turned off.
	 */
	private boolean importInfoList = true;

	/** Execution statuses that the target project does not use, each with the status it becomes. */
	private Map<ExecutionStatus, ExecutionStatus> executionStatusConversion = new EnumMap<>(ExecutionStatus.class);

	public boolean isImportInfoList() {
		return importInfoList;
	}

	public void setImportInfoList(boolean importInfoList) {
		this.importInfoList = importInfoList;
	}

	public Map<ExecutionStatus, ExecutionStatus> getExecutionStatusConversion() {
		return executionStatusConversion;
	}

	public void setExecutionStatusConversion(Map<ExecutionStatus, ExecutionStatus> executionStatusConversion) {
		this.executionStatusConversion = executionStatusConversion;
	}
}
