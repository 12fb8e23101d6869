package org.bravibex.tm.bugtracker.bugzilla.internal.xmlrcp.client.domain;

/**
 * Bugzilla field types, each with the type code used by the Bugzilla API.
 */
public enum FieldType {

	BUG_ID("6"),
	LARGE_TEXT_BOX("4"),
	FREE_TEXT("1"),
	MULTIPLE_SELECTION_BOX("3"),
	DROP_DOWN("2"), 
	DATE_TIME("5"),
	NONE("");

	private final String text ;
	private FieldType(String text){
		this.text=text;
	}

	public String getText(){
		return this.text;
	}

	/**
	 * Matching ignores case; null or an unknown code gives NONE, never null. Example: "2" gives
	 * DROP_DOWN.
	 */
	public static FieldType fromString(String text) {
		if (text != null) {
			for (FieldType e : FieldType.values()) {
				if (text.equalsIgnoreCase(e.text) ) {
					return e;
				}
			}
		}
		return NONE;
	}

}
