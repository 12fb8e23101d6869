package org.bravibex.tm.plugin.redminereq.domain;

/**
 * Collect all the Squash built-in field names.
 *
 */
public enum BuiltinSquashField {
	/**
	 * Each constant's name is stored as the Squash field id of a builtin FieldMapping, for example
	 * "REFERENCE".
	 */
	REFERENCE,
	LABEL,
	CRITICALITY,
	DESCRIPTION,
	STATUS, // Collides with the Redmine one 
	CATEGORY; // Used to hold the Tracker name
}
