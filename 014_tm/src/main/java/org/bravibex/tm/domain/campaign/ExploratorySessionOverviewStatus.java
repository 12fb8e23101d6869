package org.bravibex.tm.domain.campaign;

/**
 * The progress of an exploratory session.
 */
public enum ExploratorySessionOverviewStatus {
	/**
	 * Constants are in progress order; ordinal and compareTo follow it.
	 */
	TO_DO, RUNNING, FINISHED
}
