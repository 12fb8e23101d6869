package org.bravibex.tm.wizard.campaignassistant.internal.exception;

/**
 * The wizard was opened with no campaign nor iteration selected.
 */
public class NoSelectionException extends IllegalArgumentException {

	private static final long serialVersionUID = 3301460317464843105L;

	/**
	 * The message is fixed; it names no node, since none was selected.
	 */
	public NoSelectionException() {
		super("Expected one campaign or iteration node selected, got none");
	}
}
