package org.bravibex.tm.plugin.xsquash4gitlab.domain;

/**
 * How a synchronisation selects its issues in the perimeter: by filters on its issues, or by the lists of a board.
 * Stored by name as the remote synchronisation's select type.
 */
public enum GitLabRemoteSelectType {
	/**
	 * Stored by name, so renaming a constant loses the select type of stored synchronisations.
	 */
	ISSUE,
	BOARD
}
