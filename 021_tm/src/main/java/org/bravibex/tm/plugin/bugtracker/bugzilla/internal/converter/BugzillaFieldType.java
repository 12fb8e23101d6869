/*
 * Names the widget types a Bugzilla field schema can declare; fromString matches
 * case-insensitively and maps null or unknown text to NONE.
 */
package org.bravibex.tm.plugin.bugtracker.bugzilla.internal.converter;

public enum BugzillaFieldType {

	BUG_ID("BUG_ID"),
	LARGE_TEXT_BOX("LARGE_TEXT_BOX"),
	FREE_TEXT("FREE_TEXT"),
	MULTIPLE_SELECTION_BOX("MULTIPLE_SELECTION_BOX"),
	DROP_DOWN("DROP_DOWN"),
	DATE_TIME("DATE_TIME"),
	NONE("NONE");

	private final String text;

	private BugzillaFieldType(String text){
		this.text = text;
	}

	public String getText(){
		return text;
	}

	/**
	 * For example, multiple_selection_box gives MULTIPLE_SELECTION_BOX.
	 */
	public static BugzillaFieldType fromString(String text){
		if(text != null){
			for(BugzillaFieldType e : BugzillaFieldType.values()){
				if(text.equalsIgnoreCase(e.text)){
					return e;
				}
			}
		}
		return BugzillaFieldType.NONE;
	}
}
