package org.bravibex.tm.domain.campaign;

import java.util.ArrayList;
import java.util.List;

import jakarta.persistence.Column;
import jakarta.persistence.Entity;
import jakarta.persistence.FetchType;
import jakarta.persistence.GeneratedValue;
import jakarta.persistence.GenerationType;
import jakarta.persistence.Id;
import jakarta.persistence.JoinColumn;
import jakarta.persistence.JoinTable;
import jakarta.persistence.ManyToOne;
import jakarta.persistence.OneToMany;
import jakarta.persistence.OrderColumn;
import jakarta.persistence.Table;

import org.bravibex.tm.domain.execution.Execution;
import org.bravibex.tm.domain.testcase.Dataset;
import org.bravibex.tm.domain.testcase.TestCase;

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

	@Column(name = "TEST_PLAN_ID")
	private Long testPlanId;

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

	public Long getId() {
		return id;
	}

	public TestCase getReferencedTestCase() {
		return referencedTestCase;
	}

	public Dataset getReferencedDataset() {
		return referencedDataset;
	}

	@OneToMany
	@JoinTable(name = "ITEM_TEST_PLAN_EXECUTION", joinColumns = @JoinColumn(name = "ITEM_TEST_PLAN_ID"),
		inverseJoinColumns = @JoinColumn(name = "EXECUTION_ID"))
	@OrderColumn(name = "EXECUTION_ORDER")
	private List<Execution> executions = new ArrayList<>();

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
