/*
 * Maps Bugzilla field ids such as short_desc or bug_severity to constants; fromString compares
 * case-insensitively and returns CUSTOM for null or for any id no other constant names.
 */
package org.bravibex.tm.plugin.bugtracker.bugzilla.internal.converter;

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

	private BugzillaFields(String text){
		this.text = text;
	}

	public String getText(){
		return text;
	}

	/**
	 * For example, rep_platform gives HARDWARE.
	 */
	public static BugzillaFields fromString(String text){
		if(text != null){
			for(BugzillaFields e : BugzillaFields.values()){
				if(text.equalsIgnoreCase(e.text)){
					return e;
				}
			}
		}
		return BugzillaFields.CUSTOM;
	}
}
