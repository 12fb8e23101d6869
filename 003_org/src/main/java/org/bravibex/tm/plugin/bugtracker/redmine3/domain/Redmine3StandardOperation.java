package org.bravibex.tm.plugin.bugtracker.redmine3.domain;

/**
 * What the report form may do with a field's value.
 */
public enum Redmine3StandardOperation {
	/**
	 * The single operation offered: the form sets a field's whole value.
	 */
	SET
}
