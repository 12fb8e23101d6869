package org.bravibex.tm.plugin.workflow.automjira.exception;

/**
 * The public url of the program, which the links to test cases start with, could not be had.
 */
public class CallbackUrlException extends RuntimeException {

	/**
	 * Only the default constructor, so it carries no message and no cause.
	 */
	private static final long serialVersionUID = 1L;
}
