package org.bravibex.tm.plugin.xsquash4gitlab.domain;

/**
 * The requirement version attributes that a field mapping may fill, beside the custom fields.
 */
public enum BuiltinSquashField {
	/**
	 * Matched by name; a mapping naming none of these fills a custom field instead.
	 */
	REFERENCE,
	LABEL,
	DESCRIPTION,
	/**
	 * Criticality, category and status take their value through the value mappings.
	 */
	CRITICALITY,
	CATEGORY,
	STATUS
}
