/*
 * Maps one EXECUTION_STEP row as a JPA entity whose status, texts and creation data are written
 * through setters, while its issue list is only read.
 */
package org.bravibex.tm.domain.execution;

import java.util.Date;

import jakarta.persistence.Column;
import jakarta.persistence.Entity;
import jakarta.persistence.EnumType;
import jakarta.persistence.Enumerated;
import jakarta.persistence.FetchType;
import jakarta.persistence.Id;
import jakarta.persistence.JoinColumn;
import jakarta.persistence.ManyToOne;
import jakarta.persistence.Table;

import org.bravibex.tm.domain.bugtracker.IssueList;

/**
 * A step of an execution: table EXECUTION_STEP, the issues reported on it in its issue list.
 */
@Entity
@Table(name = "EXECUTION_STEP")
public class ExecutionStep {

	/**
	 * Primary key from EXECUTION_STEP_ID; with no setter or generator declared here, it is filled
	 * in by the persistence provider from the row.
	 */
	@Id
	@Column(name = "EXECUTION_STEP_ID")
	private Long id;

	/**
	 * Fetched lazily, so the list is loaded only when first accessed; several steps may share one
	 * list through ISSUE_LIST_ID.
	 */
	@ManyToOne(fetch = FetchType.LAZY)
	@JoinColumn(name = "ISSUE_LIST_ID")
	private IssueList issueList;

	/**
	 * Stored as the constant's name, not its ordinal, so reordering constants keeps stored values
	 * valid but renaming one does not.
	 */
	@Enumerated(EnumType.STRING)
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

	public IssueList getIssueList() {
		return issueList;
	}
}
