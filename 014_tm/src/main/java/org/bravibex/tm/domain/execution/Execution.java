package org.bravibex.tm.domain.execution;

import org.bravibex.tm.domain.infolist.DenormalizedType;
import org.bravibex.tm.domain.infolist.DenormalizedNature;
import org.bravibex.tm.domain.testcase.TestCaseImportance;
import org.bravibex.tm.domain.testcase.TestCaseStatus;
import java.util.Date;

public class Execution {

	private ScriptedExecutionExtender scriptedExecutionExtender;

	public ScriptedExecutionExtender getScriptedExecutionExtender() {
		return scriptedExecutionExtender;
	}

	private Integer order;
	private String description;
	private String name;
	private String tcdescription;
	private String reference;
	private String prerequisite;
	private TestCaseStatus status;
	private TestCaseImportance importance;
	private DenormalizedNature nature;
	private DenormalizedType type;
	private String createdBy;
	private Date createdOn;
	private ExecutionStatus executionStatus;
	private String datasetLabel;

	public void setOrder(Integer order) {
		this.order = order;
	}

	public void setDescription(String description) {
		this.description = description;
	}

	public void setName(String name) {
		this.name = name;
	}

	public void setTcdescription(String tcdescription) {
		this.tcdescription = tcdescription;
	}

	public void setReference(String reference) {
		this.reference = reference;
	}

	public void setPrerequisite(String prerequisite) {
		this.prerequisite = prerequisite;
	}

	public void setStatus(TestCaseStatus status) {
		this.status = status;
	}

	public void setImportance(TestCaseImportance importance) {
		this.importance = importance;
	}

	public void setNature(DenormalizedNature nature) {
		this.nature = nature;
	}

	public void setType(DenormalizedType type) {
		this.type = type;
	}

	public void setCreatedBy(String createdBy) {
		this.createdBy = createdBy;
	}

	public void setCreatedOn(Date createdOn) {
		this.createdOn = createdOn;
	}

	public void setUnsafeExecutionStatus(ExecutionStatus executionStatus) {
		this.executionStatus = executionStatus;
	}

	public void setUnsafeDatasetLabel(String datasetLabel) {
		this.datasetLabel = datasetLabel;
	}
}
