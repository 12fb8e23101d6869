/*
 * An IllegalArgumentException with a fixed message about an empty iteration name; it carries no
 * other data.
 */
package org.bravibex.tm.wizard.campaignassistant.internal.exception;

public class InvalidModelException extends IllegalArgumentException{

	private static final long serialVersionUID = 4784123790774857825L;

	public InvalidModelException() {
		super("Iteration model is not valid. The name can't be empty.");
	}
}
