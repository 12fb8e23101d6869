/*
 * Maps Bugzilla numeric field type codes, held as strings, to named constants, with NONE as the
 * fallback.
 */
package org.bravibex.tm.plugin.bugtracker.bugzilla.internal.xmlrcp.client.domain;

public enum FieldType {
	FREE_TEXT("1"),
	DROP_DOWN("2"),
	MULTIPLE_SELECTION_BOX("3"),
	LARGE_TEXT_BOX("4"),
	DATE_TIME("5"),
	BUG_ID("6"),
	DATE_PICKER("9"),
	INTEGER("10"),
	NONE("");

	private final String text;

	FieldType(String text) {
		this.text = text;
	}

	public String getText() {
		return text;
	}

	/**
	 * Case-insensitive lookup by code: "10" gives INTEGER, while null or "7" gives NONE.
	 */
	public static FieldType fromString(String text) {
		if (text != null) {
			for (FieldType e : FieldType.values()) {
				if (text.equalsIgnoreCase(e.text)) {
					return e;
				}
			}
		}
		return NONE;
	}
}
