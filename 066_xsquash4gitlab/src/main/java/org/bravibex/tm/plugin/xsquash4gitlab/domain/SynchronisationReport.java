/*
 * Collects the outcome of one synchronisation: a status plus synchronized and unprocessed counts
 * for requirements and for sprint tickets. Requirement counts are replaced through setters, while
 * sprint ticket counts only grow through the add methods, so several batches can be summed into
 * one report.
 */
package org.bravibex.tm.plugin.xsquash4gitlab.domain;

import org.bravibex.tm.domain.synchronisation.SynchronisationStatus;

public class SynchronisationReport {

	/**
	 * Starts as FAILURE, so a report whose status is never set reads as failed.
	 */
	private SynchronisationStatus status = SynchronisationStatus.FAILURE;

	private int synchronizedRequirementsCount;
	private int unprocessedRequirementsCount;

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

	/**
	 * Adds to the running total instead of replacing it; every count starts at 0, so adding 3 and
	 * then 2 gives 5.
	 */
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
