/*
 * Shared base for iteration replication filters. It holds the source iteration id and the
 * keep-suites and keep-assignees flags. Subclasses decide, through itpiComplies, which test plan
 * items to copy, and can reuse hasLastExecIssues to test for linked issues.
 */
package org.bravibex.tm.wizard.campaignassistant.internal.service.dto;

import org.bravibex.tm.domain.campaign.IterationTestPlanItem;
import org.bravibex.tm.domain.execution.Execution;
import org.bravibex.tm.domain.execution.ExecutionStep;

public abstract class IterationReplicationCriteria {

	private long iterationId;
	private boolean keepTestSuites;
	private boolean keepAssignees;

	public long getIterationId() {
		return iterationId;
	}

	public void setIterationId(long iterationId) {
		this.iterationId = iterationId;
	}

	public boolean isKeepTestSuites() {
		return keepTestSuites;
	}

	public void setKeepTestSuites(boolean keepTestSuites) {
		this.keepTestSuites = keepTestSuites;
	}

	public boolean isKeepAssignees() {
		return keepAssignees;
	}

	public void setKeepAssignees(boolean keepAssignees) {
		this.keepAssignees = keepAssignees;
	}

	/**
	 * Returns true when the given test plan item should be carried into the replicated iteration.
	 */
	public abstract boolean itpiComplies(IterationTestPlanItem itpi);

	/**
	 * Looks only at the latest execution. It returns true if that execution's issue list has
	 * issues or if any of its steps has one, stopping at the first hit. It returns false when
	 * there is no execution.
	 */
	protected boolean hasLastExecIssues(IterationTestPlanItem itpi) {
		Execution exec = itpi.getLatestExecution();
		if (exec != null) {
			if (exec.getIssueList().hasIssues()) {
				return true;
			} else {
				for (ExecutionStep execStep : exec.getSteps()) {
					if (execStep.getIssueList().hasIssues()) {
						return true;
					}
                }
			}
		}
		return false;
	}
}
