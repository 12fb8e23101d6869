/*
 * Unchecked exception whose message names the cron expression for which no next matching time
 * could be found.
 */
package org.bravibex.tm.plugin.bugtracker.azuredevops.internal.exception;

public class CannotFindNextMatchWithCronException extends RuntimeException {

	private static final long serialVersionUID = -7281974398890902049L;

	public CannotFindNextMatchWithCronException(String cronValue) {
		super("Cannot find next match with cron expression: %s.".formatted(cronValue));
	}
}
