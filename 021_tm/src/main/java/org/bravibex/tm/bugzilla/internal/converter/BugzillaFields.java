/*
 * Maps Bugzilla bug field names such as "short_desc" to constants.
 */
package org.bravibex.tm.bugzilla.internal.converter;

public enum BugzillaFields {

	COMPONENT("component"),
	VERSION("version"),
	SUMMARY("short_desc"),
	DESCRIPTION("longdesc"),
	MILESTONE("target_milestone"),
	SEVERITY("bug_severity"),
	OS("op_sys"),
	PRIORITY("priority"),
	HARDWARE("rep_platform"),
	CUSTOM(""),
	ASSIGNEE("assigned_to");
	
	private final String text;
	
	private BugzillaFields(String text) {
		this.text = text;		
	}
	
	
	public String getText(){
		return text;
	}	
	
	/**
	 * Matching ignores case; null, an empty name or any unmatched name resolves to CUSTOM.
	 */
	public static BugzillaFields fromString(String text) {
		if (text != null) {
			for (BugzillaFields e : BugzillaFields.values()) {
				if (text.equalsIgnoreCase(e.text)) {
					return e;
				}
			}
		}
		return CUSTOM;
	}
	
}
