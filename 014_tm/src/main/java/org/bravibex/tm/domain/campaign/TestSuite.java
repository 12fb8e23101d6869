package org.bravibex.tm.domain.campaign;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Objects;
import java.util.UUID;

import jakarta.persistence.CascadeType;
import jakarta.persistence.Column;
import jakarta.persistence.Entity;
import jakarta.persistence.EnumType;
import jakarta.persistence.Enumerated;
import jakarta.persistence.FetchType;
import jakarta.persistence.GeneratedValue;
import jakarta.persistence.GenerationType;
import jakarta.persistence.Id;
import jakarta.persistence.JoinColumn;
import jakarta.persistence.JoinTable;
import jakarta.persistence.ManyToMany;
import jakarta.persistence.ManyToOne;
import jakarta.persistence.OrderColumn;
import jakarta.persistence.PrePersist;
import jakarta.persistence.Table;


import org.hibernate.annotations.JoinFormula;
import org.bravibex.tm.domain.attachment.AttachmentList;
import org.bravibex.tm.domain.execution.ExecutionStatus;
import org.bravibex.tm.domain.library.TreeNode;
import org.bravibex.tm.domain.project.GenericProject;

/**
 * A test suite of an iteration: table TEST_SUITE, its test plan (items of the iteration's) in
 * TEST_SUITE_TEST_PLAN_ITEM.
 */
@Entity
@Table(name = "TEST_SUITE")
public class TestSuite extends org.bravibex.tm.domain.audit.BaseAuditableEntity implements TreeNode {

	@Id
	@Column(name = "ID")
	@GeneratedValue(strategy = GenerationType.IDENTITY)
	private Long id;

	@Column(name = "UUID")
	private String uuid;

	@ManyToOne(fetch = FetchType.LAZY, cascade = CascadeType.PERSIST)
	@JoinColumn(name = "ATTACHMENT_LIST_ID")
	private AttachmentList attachmentList = new AttachmentList();

	@ManyToMany
	@JoinTable(name = "TEST_SUITE_TEST_PLAN_ITEM", joinColumns = @JoinColumn(name = "SUITE_ID"),
		inverseJoinColumns = @JoinColumn(name = "TPI_ID"))
	@OrderColumn(name = "TEST_PLAN_ORDER")
	private List<IterationTestPlanItem> testPlan = new ArrayList<>();

	private String name;
	private String description;
	@Enumerated(EnumType.STRING)
	private ExecutionStatus executionStatus;
	private String createdBy;
	private Date createdOn;

	public Long getId() {
		return id;
	}

	/** Its unique id and creation stamp where none was given. */
	@PrePersist
	void prepareCreation() {
		uuid = Objects.requireNonNullElse(uuid, UUID.randomUUID().toString());
		createdBy = Objects.requireNonNullElse(createdBy, currentUserName());
		createdOn = Objects.requireNonNullElse(createdOn, new Date());
	}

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

	/** The iteration of the test suite (ITERATION_TEST_SUITE). */
	@ManyToOne(fetch = FetchType.LAZY)
	@JoinFormula("(select its.ITERATION_ID from ITERATION_TEST_SUITE its where its.TEST_SUITE_ID = ID)")
	private Iteration iteration;

	@Override
	public GenericProject getProject() {
		return iteration.getProject();
	}
}
