package org.bravibex.tm.domain.execution;

import org.bravibex.tm.domain.attachment.AttachmentList;
import org.bravibex.tm.domain.bugtracker.Issue;
import org.bravibex.tm.domain.bugtracker.IssueList;
import org.bravibex.tm.domain.customfield.BindableEntity;
import org.bravibex.tm.domain.customfield.BoundEntity;
import org.bravibex.tm.domain.campaign.IterationTestPlanItem;
import org.bravibex.tm.domain.infolist.DenormalizedType;
import org.bravibex.tm.domain.infolist.DenormalizedNature;
import org.bravibex.tm.domain.project.Project;
import org.bravibex.tm.domain.testautomation.AutomatedExecutionExtender;
import org.bravibex.tm.domain.testcase.TestCase;
import org.bravibex.tm.domain.testcase.TestCaseImportance;
import org.bravibex.tm.domain.testcase.TestCaseStatus;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import org.hibernate.annotations.Immutable;

import jakarta.persistence.CascadeType;
import jakarta.persistence.Column;
import jakarta.persistence.ConstraintMode;
import jakarta.persistence.Entity;
import jakarta.persistence.EnumType;
import jakarta.persistence.Enumerated;
import jakarta.persistence.FetchType;
import jakarta.persistence.ForeignKey;
import jakarta.persistence.GeneratedValue;
import jakarta.persistence.GenerationType;
import jakarta.persistence.Id;
import jakarta.persistence.Inheritance;
import jakarta.persistence.InheritanceType;
import jakarta.persistence.JoinColumn;
import jakarta.persistence.JoinTable;
import jakarta.persistence.ManyToMany;
import jakarta.persistence.ManyToOne;
import jakarta.persistence.OneToMany;
import jakarta.persistence.OneToOne;
import jakarta.persistence.OrderColumn;
import jakarta.persistence.Table;
import jakarta.persistence.Transient;

/**
 * A run of a test case of a test plan item (table EXECUTION), with a copy of the test case's fields as they were; an
 * automated run has its automated extender; its steps in EXECUTION_EXECUTION_STEPS, the issues reported on it in its
 * issue list. Nature and type are not kept here.
 */
@Entity
@Table(name = "EXECUTION")
@Inheritance(strategy = InheritanceType.JOINED)
public class Execution implements BoundEntity {

	@Id
	@Column(name = "EXECUTION_ID")
	@GeneratedValue(strategy = GenerationType.IDENTITY)
	private Long id;

	@OneToOne(cascade = CascadeType.ALL)
	@JoinColumn(name = "ATTACHMENT_LIST_ID")
	private AttachmentList attachmentList = new AttachmentList();

	@OneToOne(mappedBy = "execution", cascade = CascadeType.ALL)
	private AutomatedExecutionExtender automatedExecutionExtender;

	@ManyToOne(fetch = FetchType.LAZY)
	@JoinColumn(name = "TCLN_ID")
	private TestCase referencedTestCase;

	@ManyToOne(fetch = FetchType.LAZY)
	@JoinColumn(name = "TEST_PLAN_ITEM_ID")
	private IterationTestPlanItem testPlan;

	@ManyToOne(fetch = FetchType.LAZY)
	@JoinColumn(name = "ISSUE_LIST_ID")
	private IssueList issueList;

	/** The issues reported on the execution, its steps and its session notes: the view EXECUTION_ISSUES_CLOSURE. */
	@ManyToMany
	@Immutable
	@JoinTable(name = "EXECUTION_ISSUES_CLOSURE", joinColumns = @JoinColumn(name = "EXECUTION_ID"),
		inverseJoinColumns = @JoinColumn(name = "ISSUE_ID"), foreignKey = @ForeignKey(ConstraintMode.NO_CONSTRAINT),
		inverseForeignKey = @ForeignKey(ConstraintMode.NO_CONSTRAINT))
	private List<Issue> issues = new ArrayList<>();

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
	@Column(name = "DESCRIPTION")
	private String description;
	@Column(name = "NAME")
	private String name;
	@Column(name = "TC_DESCRIPTION")
	private String tcdescription;
	@Column(name = "REFERENCE")
	private String reference;
	@Column(name = "PREREQUISITE")
	private String prerequisite;
	@Enumerated(EnumType.STRING)
	@Column(name = "TC_STATUS")
	private TestCaseStatus status;
	@Enumerated(EnumType.STRING)
	@Column(name = "IMPORTANCE")
	private TestCaseImportance importance;
	@Transient
	private DenormalizedNature nature;
	@Transient
	private DenormalizedType type;
	@Column(name = "CREATED_BY")
	private String createdBy;
	@Column(name = "CREATED_ON")
	private Date createdOn;
	@Enumerated(EnumType.STRING)
	@Column(name = "EXECUTION_STATUS")
	private ExecutionStatus executionStatus;
	@Column(name = "DATASET_LABEL")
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

	public Long getId() {
		return id;
	}

	public String getName() {
		return name;
	}

	public ExecutionStatus getExecutionStatus() {
		return executionStatus;
	}

	public AttachmentList getAttachmentList() {
		return attachmentList;
	}

	public AutomatedExecutionExtender getAutomatedExecutionExtender() {
		return automatedExecutionExtender;
	}

	public void setAutomatedExecutionExtender(AutomatedExecutionExtender automatedExecutionExtender) {
		this.automatedExecutionExtender = automatedExecutionExtender;
	}

	public TestCase getReferencedTestCase() {
		return referencedTestCase;
	}

	public void setReferencedTestCase(TestCase referencedTestCase) {
		this.referencedTestCase = referencedTestCase;
	}

	public IterationTestPlanItem getTestPlan() {
		return testPlan;
	}

	public void setTestPlan(IterationTestPlanItem testPlan) {
		this.testPlan = testPlan;
	}

	public List<ExecutionStep> getSteps() {
		return steps;
	}

	/** Its rank among the executions of its test plan item. */
	public Integer getOrder() {
		return order;
	}

	/** The issues reported on the execution itself. */
	public IssueList getIssueList() {
		return issueList;
	}

	/**
	 * @return the issues reported on the execution and on its steps (none where it has no issue list, as the
	 * executions that the result publisher makes)
	 */
	public List<Issue> getIssues() {
		List<Issue> issues = new ArrayList<>(issueList == null ? List.of() : issueList.getIssues());
		steps.forEach(step -> issues.addAll(step.getIssueList().getIssues()));
		return issues;
	}

	/** The project of the executed test case. */
	public Project getProject() {
		return referencedTestCase.getProject();
	}

	@Override
	public Long getBoundEntityId() {
		return id;
	}

	@Override
	public BindableEntity getBoundEntityType() {
		return BindableEntity.EXECUTION;
	}
}
