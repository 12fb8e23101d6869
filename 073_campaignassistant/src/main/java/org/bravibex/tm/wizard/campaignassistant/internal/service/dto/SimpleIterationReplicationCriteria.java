/*
 * Simple replication filter that keeps a test plan item when any enabled flag matches it. The
 * flags cover a failed or blocked execution status, issues on the latest execution, and a
 * referenced test case of the regression type.
 */
package org.bravibex.tm.wizard.campaignassistant.internal.service.dto;

import org.bravibex.tm.domain.campaign.IterationTestPlanItem;
import org.bravibex.tm.domain.execution.ExecutionStatus;

public class SimpleIterationReplicationCriteria extends IterationReplicationCriteria {

	/**
	 * Compared with the code of the referenced test case's type.
	 */
	private static final String NON_REGRESSION_TYPE_CODE = "TYP_REGRESSION_TESTING";

	private boolean keepFailed;
	private boolean keepBlocked;
	private boolean keepIssued;
	private boolean keepNonRegression;

	public boolean isKeepFailed() {
		return keepFailed;
	}

	public void setKeepFailed(boolean keepFailed) {
		this.keepFailed = keepFailed;
	}

	public boolean isKeepBlocked() {
		return keepBlocked;
	}

	public void setKeepBlocked(boolean keepBlocked) {
		this.keepBlocked = keepBlocked;
	}

	public boolean isKeepIssued() {
		return keepIssued;
	}

	public void setKeepIssued(boolean keepIssued) {
		this.keepIssued = keepIssued;
	}

	public boolean isKeepNonRegression() {
		return keepNonRegression;
	}

	public void setKeepNonRegression(boolean keepNonRegression) {
		this.keepNonRegression = keepNonRegression;
	}

	@Override
	public boolean itpiComplies(IterationTestPlanItem itpi) {
		// Criteria are ORed and checked in order, returning at the first hit; with every flag
		// false the method returns false.
		if (keepFailed && itpi.getExecutionStatus().equals(ExecutionStatus.FAILURE)) return true;
		if (keepBlocked && itpi.getExecutionStatus().equals(ExecutionStatus.BLOCKED)) return true;
		if (compliesIssueCriterion(itpi)) return true;
		// A null referenced test case skips the type check instead of dereferencing it.
		if (keepNonRegression && itpi.getReferencedTestCase() != null && itpi.getReferencedTestCase()
			.getType()
			.getCode()
			.equals(NON_REGRESSION_TYPE_CODE)) return true;

		return false;
	}

	/**
	 * Testing keepIssued first means the execution and step issue lists are only walked when that
	 * option is on.
	 */
	private boolean compliesIssueCriterion(IterationTestPlanItem itpi) {
		if (keepIssued && hasLastExecIssues(itpi)) return true;
		return false;
	}

}
