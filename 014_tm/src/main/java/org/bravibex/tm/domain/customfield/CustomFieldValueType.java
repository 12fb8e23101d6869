package org.bravibex.tm.domain.customfield;

/**
 * The kinds of custom field value, as CUSTOM_FIELD_VALUE.FIELD_TYPE stores them by name (the column also holds
 * CF, RTF and NUM for the other kinds).
 */
public enum CustomFieldValueType {
	/**
	 * Stored by name in FIELD_TYPE, so renaming it breaks stored values.
	 */
	TAG
}
