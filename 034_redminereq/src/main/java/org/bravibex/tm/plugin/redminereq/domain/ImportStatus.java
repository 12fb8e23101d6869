/*
 * Carries three failure flags from a fetch and import run; the constructor sets them and only
 * getters read them, since no setter exists.
 */
package org.bravibex.tm.plugin.redminereq.domain;

public class ImportStatus {

	public ImportStatus(boolean failureOnFetch, boolean failureOnImport, boolean allFetchFailed) {
		this.failureOnFetch = failureOnFetch;
		this.failureOnImport = failureOnImport;
		this.allFetchFailed = allFetchFailed;
	}

	/**
	 * These false defaults run before the constructor body, which always overwrites them.
	 */
	private boolean failureOnFetch = false;
	private boolean failureOnImport = false;
	private boolean allFetchFailed = false;

	public boolean isFailureOnFetch() {
		return failureOnFetch;
	}

	public boolean isFailureOnImport() {
		return failureOnImport;
	}

	public boolean isAllFetchFailed() {
		return allFetchFailed;
	}

}
