/*
 * Mutable holder of a synchronisation's outcome: a status, requirement counts that are set
 * outright, and sprint ticket counts that accumulate. JiraRemoteSynchronisation later copies these
 * counts into its options.
 */
package org.bravibex.tm.plugin.zalmetec.domain;

import org.bravibex.tm.domain.synchronisation.SynchronisationStatus;

public class SynchronisationReport {
	/**
	 * Starts as FAILURE, so a report whose status is never set reads as failed.
	 */
	private SynchronisationStatus status = SynchronisationStatus.FAILURE;
	private int synchronizedRequirementsCount;
	private int unprocessedRequirementsCount;
	/**
	 * Sprint counts start at 0 and change only through the add methods. Adding 3 then 4 gives 7,
	 * and nothing resets them.
	 */
	private int synchronizedSprintTicketsCount;
	private int unprocessedSprintTicketsCount;

	public SynchronisationStatus getStatus() {
		return status;
	}

	public void setStatus(SynchronisationStatus status) {
		this.status = status;
	}

	public int getSynchronizedRequirementsCount() {
		return synchronizedRequirementsCount;
	}

	public void setSynchronizedRequirementsCount(int synchronizedRequirementsCount) {
		this.synchronizedRequirementsCount = synchronizedRequirementsCount;
	}

	public int getUnprocessedRequirementsCount() {
		return unprocessedRequirementsCount;
	}

	public void setUnprocessedRequirementsCount(int unprocessedRequirementsCount) {
		this.unprocessedRequirementsCount = unprocessedRequirementsCount;
	}

	public int getSynchronizedSprintTicketsCount() {
		return synchronizedSprintTicketsCount;
	}

	public void addToSynchronizedSprintTicketsCount(int value) {
		this.synchronizedSprintTicketsCount += value;
	}

	public int getUnprocessedSprintTicketsCount() {
		return unprocessedSprintTicketsCount;
	}

	public void addToUnprocessedSprintTicketsCount(int value) {
		this.unprocessedSprintTicketsCount += value;
	}
}
