package org.bravibex.tm.plugin.bugtracker.gitlab.exceptions;

/**
 * The cron expression of the setting squash.bugtracker.cache-update-cron never matches again.
 */
public class CannotFindNextMatchWithCronException extends RuntimeException {

	private static final long serialVersionUID = 1L;

	/**
	 * The message quotes the expression as set, so the setting value that never matches again can
	 * be found.
	 */
	public CannotFindNextMatchWithCronException(String cronExpression) {
		super("Cannot find next match with cron expression: %s.".formatted(cronExpression));
	}
}
