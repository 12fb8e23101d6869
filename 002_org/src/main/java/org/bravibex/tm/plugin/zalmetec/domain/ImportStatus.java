package org.bravibex.tm.plugin.zalmetec.domain;

/**
 * The outcome of an import: whether fetching the issues failed for some filter or for all, and whether importing
 * some field failed.
 */
public class ImportStatus {

	private final boolean failureOnFetch;

	private final boolean failureOnImport;

	/**
	 * The three flags are independent here; the constructor relates none of them to another.
	 */
	private final boolean allFetchFailed;

	public ImportStatus(boolean failureOnFetch, boolean failureOnImport, boolean allFetchFailed) {
		this.failureOnFetch = failureOnFetch;
		this.failureOnImport = failureOnImport;
		this.allFetchFailed = allFetchFailed;
	}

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
