package org.bravibex.tm.domain.campaign;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.Date;
import java.util.List;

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
import jakarta.persistence.OneToMany;
import jakarta.persistence.OrderColumn;
import jakarta.persistence.Table;

import org.bravibex.tm.domain.campaign.testplan.TestPlan;
import org.bravibex.tm.domain.execution.Execution;
import org.bravibex.tm.domain.execution.ExecutionStatus;
import org.bravibex.tm.domain.testcase.Dataset;
import org.bravibex.tm.domain.testcase.TestCase;
import org.bravibex.tm.domain.testcase.TestCaseExecutionMode;
import org.bravibex.tm.domain.users.User;

/**
 * An item of an iteration's test plan: a test case, with one of its datasets or none, at its place in the plan. Table
 * TEST_PLAN_ITEM; the test case is null once it was deleted, a deleted item stays with DELETED set.
 */
@Entity
@Table(name = "TEST_PLAN_ITEM")
public class IterationTestPlanItem extends org.bravibex.tm.domain.audit.BaseAuditableEntity {

	@Id
	@Column(name = "TEST_PLAN_ITEM_ID")
	@GeneratedValue(strategy = GenerationType.IDENTITY)
	private Long id;

	@Column(name = "TEST_PLAN_ID", insertable = false, updatable = false)
	private Long testPlanId;

	@ManyToOne(fetch = FetchType.LAZY)
	@JoinColumn(name = "TEST_PLAN_ID")
	private TestPlan testPlan;

	@Column(name = "ITEM_ORDER")
	private int itemOrder;

	@Column(name = "DELETED")
	private boolean deleted;

	@ManyToOne(fetch = FetchType.LAZY)
	@JoinColumn(name = "TCLN_ID")
	private TestCase referencedTestCase;

	@ManyToOne(fetch = FetchType.LAZY)
	@JoinColumn(name = "DATASET_ID")
	private Dataset referencedDataset;

	@Column(name = "LABEL")
	private String label;

	@Enumerated(EnumType.STRING)
	@Column(name = "EXECUTION_STATUS")
	private ExecutionStatus executionStatus = ExecutionStatus.READY;

	@Column(name = "LAST_EXECUTED_BY")
	private String lastExecutedBy;

	@Column(name = "LAST_EXECUTED_ON")
	private Date lastExecutedOn;

	@ManyToOne(fetch = FetchType.LAZY)
	@JoinColumn(name = "ASSIGNEE_ID")
	private User user;

	@Column(name = "CREATED_BY")
	private String createdBy;

	@Column(name = "CREATED_ON")
	private Date createdOn;

	@ManyToMany(mappedBy = "testPlan")
	private List<TestSuite> testSuites = new ArrayList<>();

	@OneToMany
	@JoinTable(name = "ITEM_TEST_PLAN_EXECUTION", joinColumns = @JoinColumn(name = "ITEM_TEST_PLAN_ID"),
		inverseJoinColumns = @JoinColumn(name = "EXECUTION_ID"))
	@OrderColumn(name = "EXECUTION_ORDER")
	private List<Execution> executions = new ArrayList<>();

	protected IterationTestPlanItem() {
	}

	/**
	 * A new item, not run yet, of the test case (labelled after it) with the dataset or none.
	 */
	public IterationTestPlanItem(TestCase testCase, Dataset dataset) {
		this.referencedTestCase = testCase;
		this.referencedDataset = dataset;
		this.label = testCase.getName();
		this.createdBy = currentUserName();
		this.createdOn = new Date();
	}

	public Long getId() {
		return id;
	}

	public TestCase getReferencedTestCase() {
		return referencedTestCase;
	}

	public Dataset getReferencedDataset() {
		return referencedDataset;
	}

	/** The item joins the test plan at that place. */
	public void setTestPlan(TestPlan testPlan, int itemOrder) {
		this.testPlan = testPlan;
		this.itemOrder = itemOrder;
	}

	public boolean isDeleted() {
		return deleted;
	}

	public boolean isTestCaseDeleted() {
		return referencedTestCase == null;
	}

	public String getLabel() {
		return label;
	}

	public ExecutionStatus getExecutionStatus() {
		return executionStatus;
	}

	public Date getLastExecutedOn() {
		return lastExecutedOn;
	}

	/** The user the item is assigned to, or null. */
	public User getUser() {
		return user;
	}

	public void setUser(User user) {
		this.user = user;
	}

	/**
	 * Automated when its test case names an automated test, manual otherwise.
	 */
	public TestCaseExecutionMode getExecutionMode() {
		return referencedTestCase != null && referencedTestCase.getAutomatedTestReference() != null
			? TestCaseExecutionMode.AUTOMATED : TestCaseExecutionMode.MANUAL;
	}

	public List<TestSuite> getTestSuites() {
		return testSuites;
	}

	/**
	 * @return the last of its executions, or null when it was never run
	 */
	public Execution getLatestExecution() {
		return executions.stream().max(Comparator.comparing(Execution::getOrder, Comparator.nullsFirst(Comparator.naturalOrder()))).orElse(null);
	}

	public List<Execution> getExecutions() {
		return executions;
	}

	/** The execution is the item's latest run. */
	public void addExecution(Execution execution) {
		execution.setTestPlan(this);
		executions.add(execution);
	}

	/** An item runs while it is not deleted and its test case still exists. */
	public boolean isExecutableThroughIteration() {
		return !deleted && referencedTestCase != null;
	}
}
