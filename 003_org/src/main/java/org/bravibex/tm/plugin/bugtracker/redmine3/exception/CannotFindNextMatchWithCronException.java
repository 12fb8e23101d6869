package org.bravibex.tm.plugin.bugtracker.redmine3.exception;

/**
 * Exception raised if invalid cron expression is supposed to generate an incorrect value.
 *
 *
 */
public class CannotFindNextMatchWithCronException extends RuntimeException {

	private static final long serialVersionUID = -7281974398890902049L;

	/**
	 * Constructor.
	 *
	 * @param invalidCronExpression
	 */
	public CannotFindNextMatchWithCronException(String invalidCronExpression) {
		// The expression is inserted into the message as is, so a null shows up as the text
		// "null".
		super("Cannot find next match with cron expression: %s.".formatted(invalidCronExpression));
	}

}
