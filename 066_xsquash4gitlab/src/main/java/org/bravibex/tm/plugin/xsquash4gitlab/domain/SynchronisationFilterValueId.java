package org.bravibex.tm.plugin.xsquash4gitlab.domain;

/**
 * The filters that a synchronisation by issues may set, by the id that its filter values carry.
 */
public enum SynchronisationFilterValueId {
	/**
	 * A filter value's id must equal one of these names exactly, case included.
	 */
	TITLE_AND_DESCRIPTION,
	AUTHOR,
	ASSIGNEES,
	STATE,
	TYPE,
	LABEL,
	MILESTONE,
	ITERATION,
	EPIC,
	WEIGHT
}
