package org.bravibex.tm.plugin.telneto.domain;

/**
 * The outcome of a synchronisation: a filter could not be fetched, a field could not be imported, no filter could be
 * fetched at all.
 */
public class ImportStatus {

	private final boolean failureOnFetch;

	private final boolean failureOnImport;

	private final boolean allFetchFailed;

	/**
	 * The three flags are stored as given; nothing here ties allFetchFailed to failureOnFetch, so
	 * callers set each one.
	 */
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
