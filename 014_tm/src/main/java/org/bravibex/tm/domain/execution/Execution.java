package org.bravibex.tm.domain.execution;

import org.bravibex.tm.domain.bugtracker.Issue;
import org.bravibex.tm.domain.bugtracker.IssueList;
import org.bravibex.tm.domain.campaign.IterationTestPlanItem;
import org.bravibex.tm.domain.infolist.DenormalizedType;
import org.bravibex.tm.domain.infolist.DenormalizedNature;
import org.bravibex.tm.domain.testcase.TestCase;
import org.bravibex.tm.domain.testcase.TestCaseImportance;
import org.bravibex.tm.domain.testcase.TestCaseStatus;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import jakarta.persistence.Column;
import jakarta.persistence.Entity;
import jakarta.persistence.EnumType;
import jakarta.persistence.Enumerated;
import jakarta.persistence.FetchType;
import jakarta.persistence.Id;
import jakarta.persistence.Inheritance;
import jakarta.persistence.InheritanceType;
import jakarta.persistence.JoinColumn;
import jakarta.persistence.JoinTable;
import jakarta.persistence.ManyToOne;
import jakarta.persistence.OneToMany;
import jakarta.persistence.OrderColumn;
import jakarta.persistence.Table;
import jakarta.persistence.Transient;

/**
 * A run of a test plan item: table EXECUTION, its steps in EXECUTION_EXECUTION_STEPS, the issues reported on it in
 * its issue list.
 */
@Entity
@Table(name = "EXECUTION")
@Inheritance(strategy = InheritanceType.JOINED)
public class Execution {

	@Id
	@Column(name = "EXECUTION_ID")
	private Long id;

	@ManyToOne(fetch = FetchType.LAZY)
	@JoinColumn(name = "TEST_PLAN_ITEM_ID")
	private IterationTestPlanItem testPlanItem;

	@ManyToOne(fetch = FetchType.LAZY)
	@JoinColumn(name = "TCLN_ID")
	private TestCase referencedTestCase;

	@ManyToOne(fetch = FetchType.LAZY)
	@JoinColumn(name = "ISSUE_LIST_ID")
	private IssueList issueList;

	@OneToMany
	@JoinTable(name = "EXECUTION_EXECUTION_STEPS", joinColumns = @JoinColumn(name = "EXECUTION_ID"),
		inverseJoinColumns = @JoinColumn(name = "EXECUTION_STEP_ID"))
	@OrderColumn(name = "EXECUTION_STEP_ORDER")
	private List<ExecutionStep> steps = new ArrayList<>();

	@Transient
	private ScriptedExecutionExtender scriptedExecutionExtender;

	public ScriptedExecutionExtender getScriptedExecutionExtender() {
		return scriptedExecutionExtender;
	}

	@Column(name = "EXECUTION_ORDER")
	private Integer order;
	private String description;
	private String name;
	@Column(name = "TC_DESCRIPTION")
	private String tcdescription;
	private String reference;
	private String prerequisite;
	@Enumerated(EnumType.STRING)
	@Column(name = "TC_STATUS")
	private TestCaseStatus status;
	@Enumerated(EnumType.STRING)
	private TestCaseImportance importance;
	@Transient
	private DenormalizedNature nature;
	@Transient
	private DenormalizedType type;
	private String createdBy;
	private Date createdOn;
	@Enumerated(EnumType.STRING)
	private ExecutionStatus executionStatus;
	private String datasetLabel;

	public Long getId() {
		return id;
	}

	/** Its rank among the executions of its test plan item. */
	public Integer getOrder() {
		return order;
	}

	/** The test case that was run, null once it was deleted. */
	public TestCase getReferencedTestCase() {
		return referencedTestCase;
	}

	/** The issues reported on the execution itself. */
	public IssueList getIssueList() {
		return issueList;
	}

	public List<ExecutionStep> getSteps() {
		return steps;
	}

	/**
	 * @return the issues reported on the execution and on its steps
	 */
	public List<Issue> getIssues() {
		List<Issue> issues = new ArrayList<>(issueList.getIssues());
		steps.forEach(step -> issues.addAll(step.getIssueList().getIssues()));
		return issues;
	}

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
