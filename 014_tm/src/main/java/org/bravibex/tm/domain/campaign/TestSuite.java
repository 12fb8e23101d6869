package org.bravibex.tm.domain.campaign;

import org.bravibex.tm.domain.execution.ExecutionStatus;
import java.util.Date;

public class TestSuite extends org.bravibex.tm.domain.audit.BaseAuditableEntity {

	private String name;
	private String description;
	private ExecutionStatus executionStatus;
	private String createdBy;
	private Date createdOn;

	public void setName(String name) {
		this.name = name;
	}

	public void setDescription(String description) {
		this.description = description;
	}

	public void setExecutionStatus(ExecutionStatus executionStatus) {
		this.executionStatus = executionStatus;
	}

	public void setCreatedBy(String createdBy) {
		this.createdBy = createdBy;
	}

	public void setCreatedOn(Date createdOn) {
		this.createdOn = createdOn;
	}
}
