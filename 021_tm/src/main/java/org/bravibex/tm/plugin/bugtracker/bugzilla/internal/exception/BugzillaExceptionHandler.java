/*
 * Turns connector failures into BugTrackerRemoteException instances whose text comes from the
 * injected message source, in the locale of the current thread. Each public method picks one
 * message key and passes the caught exception's message as the only argument, except genericError,
 * which appends that message to the text instead. Every result takes the caught exception's cause,
 * not the caught exception itself, so the wrapper's own stack trace is not chained.
 */
package org.bravibex.tm.plugin.bugtracker.bugzilla.internal.exception;

import java.util.Locale;

import jakarta.inject.Inject;
import jakarta.inject.Named;

import org.springframework.context.MessageSource;
import org.springframework.context.i18n.LocaleContextHolder;
import org.springframework.stereotype.Component;
import org.bravibex.csp.core.bugtracker.core.BugTrackerRemoteException;
import org.bravibex.tm.plugin.bugtracker.bugzilla.internal.xmlrcp.client.exception.BugzillaXmlrpcIssueNotFoundException;
import org.bravibex.tm.plugin.bugtracker.bugzilla.internal.xmlrcp.client.exception.BugzillaXmlrpcLoginFailException;

@Component
public class BugzillaExceptionHandler {

	/**
	 * The name qualifier binds the bean named bugzillaConnectorMessageSource, so every key below
	 * resolves against that source and no other MessageSource.
	 */
	@Inject
	@Named("bugzillaConnectorMessageSource")
	private MessageSource messageSource;
	
	/**
	 * Read on every call, so a message follows the locale bound to the thread doing the
	 * translation, not the one active when the bean was created.
	 */
	private Locale getLocale(){
		return LocaleContextHolder.getLocale();
	}
	
	public BugTrackerRemoteException authenticationException(BugzillaXmlrpcLoginFailException exception) {
				String expMsg = exception.getMessage();
        // The login failure's message fills argument {0} of the wrong-credentials text.
        String msg = messageSource.getMessage(SquashMessageKeys.WRONG_CREDENTIALS, new Object[] { expMsg }, getLocale());
        return new BugTrackerRemoteException(msg, exception.getCause());
	}
	
	
	public BugTrackerRemoteException issueNotFoundException(BugzillaXmlrpcIssueNotFoundException exception) {

				String expMsg = exception.getMessage();
                String msg = messageSource.getMessage(SquashMessageKeys.ISSUE_NOT_FOUND, new Object[] { expMsg }, getLocale());
                return new BugTrackerRemoteException(msg, exception.getCause());
	}
	
	
	/**
	 * No arguments are given, so any {0} in the text stays unfilled. The raw message is
	 * concatenated with no separator, and a null message appends the four characters "null".
	 */
	public BugTrackerRemoteException genericError(Exception unknownEx) {

		String msg = messageSource.getMessage(SquashMessageKeys.UNKNOWN_EXCEPTION, null, getLocale());		
		return new BugTrackerRemoteException(msg+unknownEx.getMessage(), unknownEx.getCause());

	}
	
	public BugTrackerRemoteException projectNotFound(Exception unknownEx) {

		String expMsg = unknownEx.getMessage();
		// Accepts any Exception, so callers other than the project-lookup path can reuse it; that
		// exception's message becomes argument {0}.
		String msg = messageSource.getMessage(SquashMessageKeys.PROJECT_NOT_FOUND, new Object[] { expMsg }, getLocale());		
		return new BugTrackerRemoteException(msg, unknownEx.getCause());

	}
	
	public BugTrackerRemoteException userNotAssignable(Exception exception) {

		String expMsg = exception.getMessage();
		// Same pattern as issueNotFoundException, using the not-assignable key.
		String msg = messageSource.getMessage(SquashMessageKeys.USER_NOT_ASSIGNABLE, new Object[] { expMsg }, getLocale());		
		return new BugTrackerRemoteException(msg, exception.getCause());

		
	}

	
	/* ********************************************************************
	 * 
	 *		Some message keys, just to isolate these specific strings.
	 * 
	 * **********************************************************************/
	private interface SquashMessageKeys{
		/**
		 * Keys are looked up in the bundle; the texts for the keys used with an argument can
		 * reference the exception message as {0}.
		 */
		String UNKNOWN_EXCEPTION = "exception.squash.unknownexception";
		String WRONG_CREDENTIALS = "exception.squash.accessdenied";
		String OPERATION_DENIED = "exception.squash.operationdenied";
		String ISSUE_NOT_FOUND = "exception.squash.notfound.issue";
		String PROJECT_NOT_FOUND = "exception.squash.notfound.project";
		String NUMBER_CONVERSION = "exception.squash.number.conversion";
		String USER_NOT_ASSIGNABLE = "exception.squash.notassignable.user";
	}

}
