package org.bravibex.csp.core.bugtracker.spi;

import java.util.Date;
import java.util.List;

/**
 * The state of a connector's cache of bug-tracker values: one entry per bug tracker and remote project.
 */
public class BugTrackerCacheInfo {

	/**
	 * Starts empty rather than null, so readers can iterate at once; setEntries can still put a
	 * null.
	 */
	private List<Entry> entries = List.of();

	public List<Entry> getEntries() {
		return entries;
	}

	public void setEntries(List<Entry> entries) {
		this.entries = entries;
	}

	/**
	 * The cached values of one remote project: when they were last updated, last updated without error, and whether
	 * the last update failed.
	 */
	public record Entry(long bugTrackerId, String projectPath, Date lastUpdate, Date lastSuccessfulUpdate,
		boolean hasError) {
	}
}
