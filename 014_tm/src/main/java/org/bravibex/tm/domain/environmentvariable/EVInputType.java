package org.bravibex.tm.domain.environmentvariable;

/**
 * How the value of an environment variable is entered.
 */
public enum EVInputType {
	/**
	 * Stored by name in INPUT_TYPE, so renaming a constant breaks saved rows.
	 */
	PLAIN_TEXT,
	DROPDOWN_LIST,
	INTERPRETED_TEXT
}
