package org.bravibex.tm.domain.quicktest;

import java.util.Date;

import jakarta.persistence.Column;
import jakarta.persistence.EnumType;
import jakarta.persistence.Enumerated;
import jakarta.persistence.Entity;
import jakarta.persistence.GeneratedValue;
import jakarta.persistence.GenerationType;
import jakarta.persistence.Id;
import jakarta.persistence.Table;

import org.bravibex.tm.domain.Identified;
import org.bravibex.tm.domain.execution.ExecutionStatus;

@Entity
@Table(name = "QUICK_TEST")
public class QuickTest implements Identified {

	/**
	 * IDENTITY: the database assigns it on insert, so it stays null until the entity is persisted.
	 */
	@Id
	@Column(name = "QUICK_TEST_ID")
	@GeneratedValue(strategy = GenerationType.IDENTITY)
	private Long id;

	@Override
	public Long getId() {
		return id;
	}

	@Column(name = "NAME")
	private String name;

	/**
	 * Stored by constant name, so renaming an ExecutionStatus constant leaves saved rows
	 * unreadable.
	 */
	@Enumerated(EnumType.STRING)
	@Column(name = "EXECUTION_STATUS")
	private ExecutionStatus executionStatus;

	@Column(name = "CREATED_BY")
	private String createdBy;

	@Column(name = "CREATED_ON")
	private Date createdOn;

	public String getName() {
		return name;
	}

	public ExecutionStatus getExecutionStatus() {
		return executionStatus;
	}

	public String getCreatedBy() {
		return createdBy;
	}

	public Date getCreatedOn() {
		return createdOn;
	}
}
