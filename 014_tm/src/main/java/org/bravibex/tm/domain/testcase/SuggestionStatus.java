package org.bravibex.tm.domain.testcase;

/** The decision on a test case suggested for automation. */
public enum SuggestionStatus {
	/**
	 * Stored by name in SUGGESTION_STATUS, so renaming a constant breaks existing rows. New
	 * candidates start here.
	 */
	SUGGESTED,
	APPROVED,
	REJECTED
}
