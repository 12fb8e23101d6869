package org.bravibex.tm.domain;

/**
 * An object that has a database id.
 */
public interface Identified {

	/**
	 * The database id of the object.
	 */
	Long getId();
}
