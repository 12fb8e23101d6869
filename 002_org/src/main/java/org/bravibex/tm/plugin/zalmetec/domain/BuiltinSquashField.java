package org.bravibex.tm.plugin.zalmetec.domain;

/**
 * The fields of a requirement that a field mapping can fill, beside its custom fields.
 */
public enum BuiltinSquashField {
	/**
	 * Only these ten constants exist; custom fields are not among them.
	 */
	REFERENCE,
	LABEL,
	CRITICALITY,
	DESCRIPTION,
	CREATED_BY,
	CREATED_ON,
	MODIFIED_BY,
	MODIFIED_ON,
	STATUS,
	CATEGORY
}
