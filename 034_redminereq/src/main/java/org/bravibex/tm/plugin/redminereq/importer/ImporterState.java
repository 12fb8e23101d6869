package org.bravibex.tm.plugin.redminereq.importer;

import java.util.Collection;
import java.util.HashSet;
import java.util.Set;

import org.bravibex.tm.plugin.redminereq.domain.ImportStatus;

/**
 * What a synchronisation has done so far: the Redmine issues it imported, those it must not delete, and its failures.
 */
public class ImporterState {

	/** Keys of the issues imported, or whose import was attempted. */
	private final Set<String> processedReqs = new HashSet<>();

	/** Keys of issues seen but not imported; kept apart from the processed ones. */
	private final Set<String> untouchableReqs = new HashSet<>();

	private boolean hadFailureOnFilterFetch = false;

	private boolean hadFailureOnFieldImport = false;

	/**
	 * Starts true, so the status reports that every fetch failed until the flag is set to false.
	 */
	private boolean hasAllFetchFailed = true;

	public boolean hasProcessedAlready(String key) {
		return processedReqs.contains(key);
	}

	public void addProcessedReqs(Collection<String> newProcessed) {
		processedReqs.addAll(newProcessed);
		// Processed wins: a key that becomes processed leaves the untouchable set.
		untouchableReqs.removeAll(newProcessed);
	}

	public void addUntouchableReqs(Collection<String> untouchables) {
		untouchableReqs.addAll(untouchables);
		// Keys already processed are dropped, so the two sets never share a key.
		untouchableReqs.removeAll(processedReqs);
	}

	/**
	 * @return a new set: the processed and the untouchable keys
	 */
	public Set<String> getNonDeletableReqs() {
		// A copy, so the caller can change it without touching this state.
		Set<String> nonDeletable = new HashSet<>(processedReqs);
		nonDeletable.addAll(untouchableReqs);
		return nonDeletable;
	}

	public boolean isHadFailureOnFilterFetch() {
		return hadFailureOnFilterFetch;
	}

	public void setHadFailureOnFilterFetch(boolean hadFailureOnFilterFetch) {
		this.hadFailureOnFilterFetch = hadFailureOnFilterFetch;
	}

	public void setHadFailureOnFieldImport(boolean hadFailureOnFieldImport) {
		this.hadFailureOnFieldImport = hadFailureOnFieldImport;
	}

	public void setHasAllFetchFailed(boolean hasAllFetchFailed) {
		this.hasAllFetchFailed = hasAllFetchFailed;
	}

	public ImportStatus toImportStatus() {
		return new ImportStatus(hadFailureOnFilterFetch, hadFailureOnFieldImport, hasAllFetchFailed);
	}
}
