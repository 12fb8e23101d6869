/*
 * Keeps the importer's memory between calls to its public methods. It tracks which requirement
 * keys were processed and which are untouchable, and keeps the two sets disjoint. It also records
 * epic-to-story links and three failure flags. The flags are copied into an ImportStatus at the
 * end. Getters hand out the live sets, so callers that change them change this state.
 */
package org.bravibex.tm.plugin.zalmetec.importer;

import com.google.common.collect.HashMultimap;
import com.google.common.collect.SetMultimap;

import java.util.Collection;
import java.util.HashSet;
import java.util.Set;

import org.bravibex.tm.plugin.zalmetec.domain.ImportStatus;

/**
 * Represents the memory the importer needs between
 * 2 calls to the public methods.
 */
public class ImporterState {

	/**
	 * Keys already imported; a key added here is also removed from untouchableReqs.
	 */
	private Set<String> processedReqs = new HashSet<>();

	/**
	 * Keys that must be left alone but were not processed; this set never keeps a key that is
	 * already in processedReqs.
	 */
	private Set<String> untouchableReqs = new HashSet<>();

	/**
	 * Keyed by epic key, with the story keys as values; adding the same pair twice keeps one
	 * entry.
	 */
	private SetMultimap<String, String> epicLinkMap = HashMultimap.create();

	private boolean hadFailureOnFilterFetch = false;

	private boolean hadFailureOnFieldImport = false;

	/**
	 * Starts true, so a caller that never reports a successful fetch gets an all-failed status.
	 */
	private boolean hasAllFetchFailed = true;

	public Set<String> getProcessedReqs() {
		return processedReqs;
	}

	public boolean hasProcessedAlready(String key) {
		return processedReqs.contains(key);
	}

	/**
	 * Adding processed keys removes them from the untouchable set. For example, with untouchable
	 * {A, B}, adding processed {A} leaves untouchable as {B}.
	 */
	public void addProcessedReqs(Collection<String> enumerable) {
		processedReqs.addAll(enumerable);
		untouchableReqs.removeAll(enumerable);
	}

	public Set<String> getUntouchableReqs() {
		return untouchableReqs;
	}

	/**
	 * Keys that are already processed are removed right after the add. For example, with processed
	 * {A}, adding {A, B} leaves untouchable as {B}.
	 */
	public void addUntouchableReqs(Collection<String> untouchables) {
		untouchableReqs.addAll(untouchables);
		untouchableReqs.removeAll(processedReqs);
	}

	/**
	 * Builds a fresh union of both sets on each call, so changing the result does not touch this
	 * state.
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
	 * Arguments are stored in reverse order, with the epic as key and the story as value.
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

	/**
	 * The flags are passed in this order: filter fetch, field import, all fetch failed.
	 */
	public ImportStatus toImportStatus() {
		return new ImportStatus(
			hadFailureOnFilterFetch, 
			hadFailureOnFieldImport,
			hasAllFetchFailed);
	}

}
