package org.bravibex.tm.wizard.campaignassistant.internal.exception;

/**
 * The campaign of the selected node holds no iteration to replicate.
 */
public class NoAvailableIterationException extends IllegalArgumentException {

	private static final long serialVersionUID = -8013720932751457302L;

	/**
	 * Extends IllegalArgumentException, so handlers of bad arguments catch it too.
	 */
	public NoAvailableIterationException() {
		super("The selected campaign holds no iteration");
	}
}
