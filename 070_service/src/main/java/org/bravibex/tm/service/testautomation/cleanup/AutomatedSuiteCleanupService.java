package org.bravibex.tm.service.testautomation.cleanup;

/** Cleanup of the automated suites older than their project's suite lifetime, by each project's policy. */
public interface AutomatedSuiteCleanupService {

	/**
	 * Counts what a cleanup would remove, without removing it.
	 */
	AutomatedSuiteCleanupCount previewCleanup();

	/**
	 * The budget is in megabytes, as in runCleanup.
	 */
	CleanupBudgetEstimate estimateBudget(long maxReclaimedSpaceMb);

	/** @param maxReclaimedSpaceMb the budget in megabytes, null for no limit */
	AutomatedSuiteCleanupReport runCleanup(Long maxReclaimedSpaceMb);

	boolean isCleanupRunning();
}
