/*
 * Records, over one import run, which requirement keys were processed or marked untouchable, which
 * user stories link to which epic, and three failure flags that toImportStatus packs into an
 * ImportStatus. The two key sets are kept disjoint, with processed winning: addProcessedReqs
 * removes the new keys from the untouchables, and addUntouchableReqs drops any key already
 * processed. Getters hand back the live collections, so a caller's changes alter this state.
 */
package org.bravibex.tm.plugin.telneto.importer;

import com.google.common.collect.HashMultimap;
import com.google.common.collect.SetMultimap;

import java.util.Collection;
import java.util.HashSet;
import java.util.Set;

import org.bravibex.tm.plugin.telneto.domain.ImportStatus;

public class ImporterState {
	// reqs that were successfully persisted or attempted at persisting
	private Set<String> processedReqs = new HashSet<>();

	private Set<String> untouchableReqs = new HashSet<>();

	private SetMultimap<String, String> epicLinkMap = HashMultimap.create();

	private boolean hadFailureOnFilterFetch = false;
	private boolean hadFailureOnFieldImport = false;
	/**
	 * Starts true, so the status reports that every fetch failed unless a caller sets it false.
	 */
	private boolean hasAllFetchFailed = true;

	public Set<String> getProcessedReqs() {
		return processedReqs;
	}

	public boolean hasProcessedAlready(String key){
		return processedReqs.contains(key);
	}

	public void addProcessedReqs(Collection<String> newProcessed) {
		processedReqs.addAll(newProcessed);
		untouchableReqs.removeAll(newProcessed); // if the requirement was untouchable but ended up be processed... ok it can
												// be imported
	}

	public Set<String> getUntouchableReqs() {
		return untouchableReqs;
	}

	public void addUntouchableReqs(Collection<String> untouchables) {
		untouchableReqs.addAll(untouchables);
		untouchableReqs.removeAll(processedReqs);
	}

	/**
	 * Builds a fresh set, so edits to the result leave this state unchanged; e.g. processed {A}
	 * and untouchable {B} give {A, B}.
	 */
	public Set<String> getNonDeletableReqs() {
		Set<String> nonDeletable = new HashSet<>();
		nonDeletable.addAll(processedReqs);
		nonDeletable.addAll(untouchableReqs);
		return nonDeletable;
	}

	public SetMultimap<String, String> getEpicLinkMap() {
		return epicLinkMap;
	}

	/**
	 * Stored epic first: the map goes from each epic key to its story keys, and a repeated pair is
	 * kept only once.
	 */
	public void addEpicRelationship(String usKey, String epicKey) {
		epicLinkMap.put(epicKey, usKey);
	}

	public boolean isHadFailureOnFilterFetch() {
		return hadFailureOnFilterFetch;
	}

	public void setHadFailureOnFilterFetch(boolean hadFailureOnFilterFetch) {
		this.hadFailureOnFilterFetch = hadFailureOnFilterFetch;
	}

	public boolean isHadFailureOnFieldImport() {
		return hadFailureOnFieldImport;
	}

	public void setHadFailureOnFieldImport(boolean hadFailureOnFieldImport) {
		this.hadFailureOnFieldImport = hadFailureOnFieldImport;
	}

	public boolean isHasAllFetchFailed() {
		return hasAllFetchFailed;
	}

	public void setHasAllFetchFailed(boolean hasAllFetchFailed) {
		this.hasAllFetchFailed = hasAllFetchFailed;
	}

	public ImportStatus toImportStatus() {
		return new ImportStatus(hadFailureOnFilterFetch, hadFailureOnFieldImport, hasAllFetchFailed);
	}

}
