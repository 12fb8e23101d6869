/*
 * Turns Redmine client and connector exceptions into the bug tracker's own exception types, each
 * carrying a message looked up in the qualified message source for the current locale. Every
 * public method follows the same path: pick a message key, build optional arguments from the
 * failed exception, resolve the text, and wrap it in a new exception. The handler only builds and
 * returns the new exception; callers decide whether to throw it.
 */
package org.bravibex.tm.plugin.bugtracker.redmine3.exception;

import com.taskadapter.redmineapi.NotAuthorizedException;
import com.taskadapter.redmineapi.RedmineAuthenticationException;

import java.util.Locale;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.beans.factory.annotation.Qualifier;
import org.springframework.context.MessageSource;
import org.springframework.context.i18n.LocaleContextHolder;
import org.springframework.stereotype.Component;
import org.bravibex.csp.core.bugtracker.core.BugTrackerNoCredentialsException;
import org.bravibex.csp.core.bugtracker.core.BugTrackerRemoteException;
import org.bravibex.csp.core.bugtracker.core.ProjectNotFoundException;

/**
 * Translates third party exception.
 *
 */
@Component("redmine3ExceptionHandler")
public class ExceptionHandler {

	/**
	 * Resolved from the bean named redmine3ConnectorMessageSource; every translator depends on it,
	 * so it must be injected before any method is called.
	 */
	@Autowired
	@Qualifier("redmine3ConnectorMessageSource")
	private MessageSource messageSource;

	/**
	 * Keys into that message source; interface fields are implicitly public static final
	 * constants.
	 */
	private interface SquashMessageKeys {
		String UNKNOWN_EXCEPTION = "exception.squash.unknownexception";
		String WRONG_CREDENTIALS = "exception.squash.accessdenied";
		String OPERATION_DENIED = "exception.squash.operationdenied";
		String ISSUE_NOT_FOUND = "exception.squash.notfound.issue";
		String PROJECT_NOT_FOUND = "exception.squash.notfound.project";
		String NUMBER_CONVERSION = "exception.squash.number.conversion";
		String USER_NOT_ASSIGNABLE = "exception.squash.notassignable.user";
	}

	/**
	 * Uses the locale that Spring binds to the current thread, which falls back to the default
	 * locale when none is set.
	 */
	private Locale getLocale() {
		return LocaleContextHolder.getLocale();
	}

	/**
	 * Appends the raw exception message to the localized prefix with no separator, and a null
	 * message is appended as the text null. The result is chained to the original's cause, not to
	 * the original.
	 */
	public BugTrackerRemoteException genericError(final Exception ex) {
		String localizedError = messageSource.getMessage(SquashMessageKeys.UNKNOWN_EXCEPTION, null, getLocale());
		return new BugTrackerRemoteException(localizedError + ex.getMessage(), ex.getCause());
	}

	/**
	 * Same as above, but appends the caller's text instead of the exception message.
	 */
	public BugTrackerRemoteException genericError(final Exception ex, final String specificMessage) {
		String localizedError = messageSource.getMessage(SquashMessageKeys.UNKNOWN_EXCEPTION, null, getLocale());
		return new BugTrackerRemoteException(localizedError + specificMessage, ex.getCause());
	}

	public ProjectNotFoundException projectNotFound(final Redmine3ProjectNotFound exception) {
		String projectKey = exception.getProjectIdentifier();
		// With a null identifier no arguments are passed, so the message is resolved without
		// placeholder substitution.
		Object[] msgArgs = (projectKey != null) ? new Object[] {projectKey} : null;
		String localizedError = messageSource.getMessage(SquashMessageKeys.PROJECT_NOT_FOUND, msgArgs, getLocale());
		return new ProjectNotFoundException(localizedError, exception.getCause());
	}

	public BugTrackerRemoteException numberConversionFailure(final NumberFormatException exception) {
		Object[] msgArgs = toMsgArgs(exception);
		String localizedError = messageSource.getMessage(SquashMessageKeys.NUMBER_CONVERSION, msgArgs, getLocale());
		return new BugTrackerRemoteException(localizedError, exception.getCause());
	}

	public BugTrackerRemoteException notAuthorizedException(final NotAuthorizedException exception) {
		Object[] msgArgs = toMsgArgs(exception);
		String localizedError = messageSource.getMessage(SquashMessageKeys.OPERATION_DENIED, msgArgs, getLocale());
		return new BugTrackerRemoteException(localizedError, exception.getCause());
	}

	public BugTrackerNoCredentialsException redmineAuthenticationException(final RedmineAuthenticationException exception) {
		Object[] msgArgs = toMsgArgs(exception);
		String localizedError = messageSource.getMessage(SquashMessageKeys.WRONG_CREDENTIALS, msgArgs, getLocale());
		return new BugTrackerNoCredentialsException(localizedError, exception.getCause());
	}

	public BugTrackerRemoteException issueNotFound(final Redmine3IssueNotFound exception) {
		Object[] msgArgs = toMsgArgs(exception);
		String localizedError = messageSource.getMessage(SquashMessageKeys.ISSUE_NOT_FOUND, msgArgs, getLocale());
		return new BugTrackerRemoteException(localizedError, exception.getCause());
	}

	public BugTrackerRemoteException userNotAssignable(final Exception exception) {
		Object[] msgArgs = toMsgArgs(exception);
		String localizedError = messageSource.getMessage(SquashMessageKeys.USER_NOT_ASSIGNABLE, msgArgs, getLocale());
		return new BugTrackerRemoteException(localizedError, exception.getCause());
	}

	/**
	 * Supplies the exception message as the single placeholder argument, or null when there is no
	 * message, so a pattern such as "bad value {0}" gets the text filled in.
	 */
	private Object[] toMsgArgs(final Exception exception) {
		String expression = exception.getMessage();
		return (expression != null) ? new Object[] {expression} : null;
	}


}
