package org.bravibex.tm.domain;

/**
 * A constant that has a rank among its kind, for sorting.
 */
public interface Level {

	/**
	 * The rank used to sort constants of one kind.
	 */
	int getLevel();
}
