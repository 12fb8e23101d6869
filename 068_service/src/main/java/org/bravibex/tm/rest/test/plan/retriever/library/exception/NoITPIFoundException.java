package org.bravibex.tm.rest.test.plan.retriever.library.exception;

/**
 * The target of a trigger request holds no automated test to run.
 */
public class NoITPIFoundException extends Exception {

	/**
	 * Also thrown when a tag filter leaves no item, not only when the target is empty.
	 */
	public NoITPIFoundException() {
		super("No automated test found in the target");
	}
}
