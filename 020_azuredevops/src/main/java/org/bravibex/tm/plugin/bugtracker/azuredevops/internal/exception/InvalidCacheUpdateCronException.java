/*
 * Unchecked exception whose message names a cron expression for cache updates that was judged
 * invalid.
 */
package org.bravibex.tm.plugin.bugtracker.azuredevops.internal.exception;

public class InvalidCacheUpdateCronException extends RuntimeException {

	private static final long serialVersionUID = -6882692754225642248L;

	public InvalidCacheUpdateCronException(String cronValue) {
		super("Invalid cron expression: %s.".formatted(cronValue));
	}
}
