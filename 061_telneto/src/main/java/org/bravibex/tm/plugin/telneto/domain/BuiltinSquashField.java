package org.bravibex.tm.plugin.telneto.domain;

/**
 * The fields of a requirement version that a Jira field may fill; their names are the Squash field ids of the field
 * mappings.
 */
public enum BuiltinSquashField {
	/**
	 * Renaming a constant changes the Squash field id it stands for in the field mappings.
	 */
	REFERENCE,
	LABEL,
	CRITICALITY,
	DESCRIPTION,
	STATUS,
	CATEGORY
}
