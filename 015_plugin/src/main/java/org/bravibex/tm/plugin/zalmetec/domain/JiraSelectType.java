/*
 * Lists the three select type names a synchronisation's select type is compared against.
 */
package org.bravibex.tm.plugin.zalmetec.domain;

public enum JiraSelectType {
	BOARD, FILTER, QUERY
}
