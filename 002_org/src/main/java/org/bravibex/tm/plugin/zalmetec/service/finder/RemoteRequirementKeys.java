/*
 * Collects Jira issue keys into four sets: keys to create, keys to update, known keys and keys
 * left unprocessed. Duplicate keys collapse within each set. The getters return the live sets, so
 * anything added through them changes this object.
 */
package org.bravibex.tm.plugin.zalmetec.service.finder;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.Set;

public class RemoteRequirementKeys {
	private final Set<String> toCreate = new HashSet<>();
	private final Set<String> toUpdate = new HashSet<>();
	private final Set<String> known = new HashSet<>();
	private final Set<String> unprocessed = new HashSet<>();

	public Set<String> getToCreate() {
		return toCreate;
	}

	public Set<String> getToUpdate() {
		return toUpdate;
	}

	public Set<String> getKnown() {
		return known;
	}

	public Set<String> getUnprocessed() {
		return unprocessed;
	}

	public boolean hasDesynchronizedKeys() {
		// True as soon as at least one key is waiting for creation or update; known and
		// unprocessed keys are ignored.
		return (!toCreate.isEmpty() || !toUpdate.isEmpty());
	}

	public ArrayList<String> allDesynchronizedKeys() {
		// Returns a new list with the create keys followed by the update keys. A key that is in
		// both sets appears twice, and the order within each set is unspecified.
		ArrayList<String> strings = new ArrayList<>(toCreate);
		strings.addAll(toUpdate);
		return strings;
	}

	public void addToUpdate(String jiraIssueKey) {
		this.toUpdate.add(jiraIssueKey);
	}

	public void addToCreate(String jiraIssueKey) {
		this.toCreate.add(jiraIssueKey);
	}

	public void addKnown(String jiraIssueKey) {
		this.known.add(jiraIssueKey);
	}

	public void addUnprocessed(String jiraIssueKey) {
		this.unprocessed.add(jiraIssueKey);
	}
}
