/*
 * Turns Bugzilla client exceptions into BugTrackerRemoteException, with messages translated
 * through the injected MessageSource for the locale bound to the current thread. Each factory
 * method picks a message key and, where the text takes an argument, passes the source exception's
 * message as the single argument. It then wraps the source's cause rather than the source
 * exception itself.
 */
package org.bravibex.tm.bugzilla.internal.exception;

import java.util.Locale;

import javax.inject.Inject;

import org.springframework.context.MessageSource;
import org.springframework.context.i18n.LocaleContextHolder;
import org.springframework.stereotype.Component;
import org.bravibex.csp.core.bugtracker.core.BugTrackerRemoteException;
import org.bravibex.tm.bugtracker.bugzilla.internal.xmlrcp.client.exception.BugzillaXmlrpcIssueNotFoundException;
import org.bravibex.tm.bugtracker.bugzilla.internal.xmlrcp.client.exception.BugzillaXmlrpcLoginFailException;

@Component
public class ExceptionHandler {

	@Inject
	private MessageSource messageSource;

	/**
	 * A key used here must exist for the current locale, or Spring's getMessage throws
	 * NoSuchMessageException instead of returning a translation.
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

	private Locale getLocale() {
		return LocaleContextHolder.getLocale();
	}

	// /////////////////
	// exception factory methods
	// /////////////////

	public BugTrackerRemoteException authenticationException(BugzillaXmlrpcLoginFailException e) {

		String expression = e.getMessage();
		String translation = messageSource.getMessage(SquashMessageKeys.WRONG_CREDENTIALS, new Object[] { expression },
				getLocale());
		// The new exception gets e's cause, not e, so e's own stack trace is not carried over.
		return new BugTrackerRemoteException(translation, e.getCause());
	}

	public BugTrackerRemoteException issueNotFoundException(BugzillaXmlrpcIssueNotFoundException e) {

		String expression = e.getMessage();

		String translation = messageSource.getMessage(SquashMessageKeys.ISSUE_NOT_FOUND, new Object[] { expression },
				getLocale());
		return new BugTrackerRemoteException(translation, e.getCause());
	}

	public BugTrackerRemoteException genericError(Exception e) {
		String translation = messageSource.getMessage(SquashMessageKeys.UNKNOWN_EXCEPTION, null, getLocale());
		// The untranslated message is appended right after the translation, with no separator and
		// no placeholder substitution; a null message appends "null".
		return new BugTrackerRemoteException(translation + e.getMessage(), e.getCause());
	}

	public BugTrackerRemoteException userNotAssignable(Exception exception) {
		String expression = exception.getMessage();

		String translation = messageSource.getMessage(SquashMessageKeys.USER_NOT_ASSIGNABLE, new Object[] { expression },
				getLocale());
		return new BugTrackerRemoteException(translation, exception.getCause());
	}

}
