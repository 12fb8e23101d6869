package org.bravibex.tm.plugin.zalmetec.exception;

/**
 * A synchronisation selects more Jira issues than the setting {@code squash.external.synchronisation.max-items-per-sync}
 * allows.
 */
public class MaxItemPerSyncException extends RuntimeException {

	private final int currentCount;

	private final int maxItemPerSync;

	public MaxItemPerSyncException(int currentCount, int maxItemPerSync) {
		// For example, 1200 selected with 1000 allowed gives "The synchronisation selects 1200
		// Jira issues, more than the 1000 allowed".
		super("The synchronisation selects %d Jira issues, more than the %d allowed".formatted(currentCount, maxItemPerSync));
		this.currentCount = currentCount;
		this.maxItemPerSync = maxItemPerSync;
	}

	public int getCurrentCount() {
		return currentCount;
	}

	public int getMaxItemPerSync() {
		return maxItemPerSync;
	}
}
