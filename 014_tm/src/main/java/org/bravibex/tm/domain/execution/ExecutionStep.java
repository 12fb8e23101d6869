package org.bravibex.tm.domain.execution;

import java.util.Date;

public class ExecutionStep {

	private ExecutionStatus executionStatus;
	private String action;
	private String expectedResult;
	private String comment;
	private String createdBy;
	private Date createdOn;

	public void setExecutionStatus(ExecutionStatus executionStatus) {
		this.executionStatus = executionStatus;
	}

	public void setAction(String action) {
		this.action = action;
	}

	public void setExpectedResult(String expectedResult) {
		this.expectedResult = expectedResult;
	}

	public void setComment(String comment) {
		this.comment = comment;
	}

	public void setCreatedBy(String createdBy) {
		this.createdBy = createdBy;
	}

	public void setCreatedOn(Date createdOn) {
		this.createdOn = createdOn;
	}
}
