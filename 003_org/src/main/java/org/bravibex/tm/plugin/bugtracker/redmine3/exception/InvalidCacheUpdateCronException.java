package org.bravibex.tm.plugin.bugtracker.redmine3.exception;

/**
 * Exception raised if invalid cron expression is supposed to generate an incorrect value.
 *
 *
 */
public class InvalidCacheUpdateCronException extends RuntimeException {

	private static final long serialVersionUID = -6882692754225642248L;

	/**
	 * Constructor.
	 *
	 * @param invalidCronExpression
	 */
	public InvalidCacheUpdateCronException(String invalidCronExpression) {
		// The expression is inserted into the message as is, so a null shows up as the text
		// "null".
		super("Invalid cron expression: %s.".formatted(invalidCronExpression));
	}

}
