package org.bravibex.tm.service.internal.bootstrap;

/**
 * How the database is updated at start (squash.db.update-mode).
 */
public enum DbUpdate {
	/**
	 * Declaration order sets ordinal() and compareTo for these constants.
	 */
	DISABLED,
	INTERACTIVE,
	FORCED,
	ONLY
}
