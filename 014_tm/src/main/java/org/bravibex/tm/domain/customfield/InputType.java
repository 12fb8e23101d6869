package org.bravibex.tm.domain.customfield;

/**
 * How the value of a custom field is entered.
 */
public enum InputType {
	/**
	 * Stored by name in CUSTOM_FIELD.INPUT_TYPE, so renaming a constant breaks stored fields.
	 */
	PLAIN_TEXT,
	CHECKBOX,
	DROPDOWN_LIST,
	RICH_TEXT,
	DATE_PICKER,
	TAG,
	NUMERIC
}
