package org.bravibex.tm.plugin.bugtracker.gitlab.exceptions;

/**
 * The setting squash.bugtracker.cache-update-cron is no cron expression.
 */
public class InvalidCacheUpdateCronException extends RuntimeException {

	private static final long serialVersionUID = 1L;

	/**
	 * The message quotes the rejected expression exactly as it was set.
	 */
	public InvalidCacheUpdateCronException(String invalidCronExpression) {
		super("Invalid cron expression: %s.".formatted(invalidCronExpression));
	}
}
