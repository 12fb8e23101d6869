package org.bravibex.tm.bugtracker.bugzilla.internal.xmlrcp.client.domain;

/**
 * Represents operation available on the fields (included custom fields) in Bugzilla.
 */
public enum BugzillaStandardOperation {
	
	
		/**the field is a value that can be set.**/
		SET,
		
		/**the field is an array that will have items added.**/
		ADD,
		
		/**the field is an array that will have items removed.**/
		REMOVE,
		
		/**the field is a string that will be edited.**/
		EDIT;
		
		
		

}
