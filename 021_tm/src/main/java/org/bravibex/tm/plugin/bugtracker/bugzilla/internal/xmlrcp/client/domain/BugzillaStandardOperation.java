/*
 * Operations a field accepts; Component grants SET to each field it converts.
 */
package org.bravibex.tm.plugin.bugtracker.bugzilla.internal.xmlrcp.client.domain;

public enum BugzillaStandardOperation {
	SET,
	ADD,
	REMOVE,
	EDIT
}
