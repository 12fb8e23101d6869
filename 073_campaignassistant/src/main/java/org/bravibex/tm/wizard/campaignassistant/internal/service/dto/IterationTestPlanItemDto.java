package org.bravibex.tm.wizard.campaignassistant.internal.service.dto;

import java.util.List;

import org.bravibex.tm.domain.campaign.IterationTestPlanItem;
import org.bravibex.tm.domain.campaign.TestSuite;
import org.bravibex.tm.domain.execution.ExecutionStatus;

/**
 * A row of the preview: an item of the source test plan that the new iteration will hold, with its assignee and its
 * test suites when the replication keeps them.
 */
public class IterationTestPlanItemDto {

	private final Long id;

	private final String testCaseName;

	private final String testCaseReference;

	private final String datasetName;

	private final ExecutionStatus executionStatus;

	private final String assignee;

	private final List<String> testSuites;

	/**
	 * The referenced test case must be present; the dataset and the user may be null.
	 */
	public IterationTestPlanItemDto(IterationTestPlanItem itpi, boolean keepTestSuites, boolean keepAssignees) {
		this.id = itpi.getId();
		this.testCaseName = itpi.getReferencedTestCase().getName();
		this.testCaseReference = itpi.getReferencedTestCase().getReference();
		// Null when the item runs without a dataset.
		this.datasetName = itpi.getReferencedDataset() == null ? null : itpi.getReferencedDataset().getName();
		this.executionStatus = itpi.getExecutionStatus();
		// The assignee's login only when assignees are kept and the item has one; null otherwise.
		this.assignee = keepAssignees && itpi.getUser() != null ? itpi.getUser().getLogin() : null;
		// An empty list, never null, when the suites are not kept.
		this.testSuites = keepTestSuites ? itpi.getTestSuites().stream().map(TestSuite::getName).toList() : List.of();
	}

	public Long getId() {
		return id;
	}

	public String getTestCaseName() {
		return testCaseName;
	}

	public String getTestCaseReference() {
		return testCaseReference;
	}

	public String getDatasetName() {
		return datasetName;
	}

	public ExecutionStatus getExecutionStatus() {
		return executionStatus;
	}

	public String getAssignee() {
		return assignee;
	}

	public List<String> getTestSuites() {
		return testSuites;
	}
}
