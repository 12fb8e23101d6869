/*
 * Builds localized BugTrackerRemoteException instances for the Tuleap connector's failure cases.
 * Each method resolves one key from SquashMessageKeys in the connector's message source, using the
 * locale of the current thread from LocaleContextHolder, and fills the key's placeholders from its
 * arguments. Callers throw the returned exception themselves. Some methods keep the triggering
 * exception as the cause and others pass none.
 */
package org.bravibex.tm.plugin.bugtracker.tuleap.internal;

import jakarta.inject.Inject;
import jakarta.inject.Named;

import org.springframework.context.MessageSource;
import org.springframework.context.i18n.LocaleContextHolder;
import org.springframework.stereotype.Component;
import org.springframework.web.client.HttpClientErrorException;
import org.bravibex.csp.core.bugtracker.core.BugTrackerRemoteException;

/**
 * generic exceptionHandler for the Tuleap connector
 */
@Component("tuleapExceptionHandler")
public class ExceptionHandler {

	/**
	 * Each factory method reads from the same message source as the interface descriptor, so the
	 * exception keys must live in those bundles too.
	 */
	@Inject
	@Named("tuleapConnectorMessageSource")
	private MessageSource messageSource;

	/**
	 * The message keys; several of them are not used by any method in this class.
	 */
	public interface SquashMessageKeys {
		String MANDATORY_SUMMARY_REQUIRED = "exception.squash.validation.mandatory.summary";
		String UNKNOWN_EXCEPTION = "exception.squash.unknownexception";
		String WRONG_CREDENTIALS = "exception.squash.accessdenied";
		String INVALID_TOKEN = "exception.squash.invalidtoken";
		String OPERATION_DENIED = "exception.squash.operationdenied";
		String ISSUE_NOT_FOUND = "exception.squash.notfound.issue";
		String PROJECT_NOT_FOUND = "exception.squash.notfound.project";
		String NUMBER_CONVERSION = "exception.squash.number.conversion";
		String USER_NOT_FOUND = "exception.squash.notfound.user";
		String INVALID_URL = "exception.squash.invalidurl";
		String INVALID_OPTION = "exception.squash.invalidoption";
		String OPTION_NONE = "exception.squash.optionnone";
		String CONFLICTING_CONFIGURATION = "exception.squash.conflict.config";
		String NO_TRACKER_CONFIGURED = "exception.squash.notrackerconfigured";
	}

	/**
	 * The caller's message is appended straight after the translation with no separator, and a
	 * null message gives the text "null". The cause passed on is ex's own cause, not ex.
	 */
	public BugTrackerRemoteException genericError(Exception ex) {
		String translation = this.messageSource.getMessage(SquashMessageKeys.UNKNOWN_EXCEPTION, null, LocaleContextHolder.getLocale());
		return new BugTrackerRemoteException(translation + ex.getMessage(), ex.getCause());
	}

	/**
	 * The project id fills the first placeholder of the key's message; no cause is attached.
	 */
	public BugTrackerRemoteException projectNotFound(String projectId) {
		String translation = this.messageSource.getMessage(SquashMessageKeys.PROJECT_NOT_FOUND, new Object[]{projectId}, LocaleContextHolder.getLocale());
		return new BugTrackerRemoteException(translation, null);
	}

	/**
	 * Only the offending value goes into the message, as its first placeholder, and the cause is
	 * null.
	 */
	public BugTrackerRemoteException numberConversionFailure(NumberFormatException exception, String value) {
		String translation = this.messageSource.getMessage(SquashMessageKeys.NUMBER_CONVERSION, new Object[]{value}, LocaleContextHolder.getLocale());
		return new BugTrackerRemoteException(translation, null);

	}

	/**
	 * It reuses the wrong-credentials key with an empty argument array, so empty and rejected
	 * credentials show the same text.
	 */
	public BugTrackerRemoteException emptyCredentials() {
		String translation = this.messageSource.getMessage(SquashMessageKeys.WRONG_CREDENTIALS, new Object[]{}, LocaleContextHolder.getLocale());
		return new BugTrackerRemoteException(translation, null);
	}

	/**
	 * No arguments and no cause; the message comes from the key alone.
	 */
	public BugTrackerRemoteException noTrackerConfigured() {
		String translation = this.messageSource.getMessage(SquashMessageKeys.NO_TRACKER_CONFIGURED, new Object[]{}, LocaleContextHolder.getLocale());
		return new BugTrackerRemoteException(translation, null);
	}

	/**
	 * Same message as the single-argument overload below, but it keeps the HTTP 404 exception as
	 * the cause so the response details stay reachable.
	 */
	public BugTrackerRemoteException issueNotFound(HttpClientErrorException.NotFound e, String workItemId) {
		String translation = this.messageSource.getMessage(SquashMessageKeys.ISSUE_NOT_FOUND, new Object[]{workItemId}, LocaleContextHolder.getLocale());
		return new BugTrackerRemoteException(translation, e);
	}

	/**
	 * Builds the issue-not-found exception without a cause.
	 *
	 * @param workItemId id of the issue
	 * @return a bugtrackerRemoteException with the translated message
	 */
	public BugTrackerRemoteException issueNotFound(String workItemId) {
		String translation = this.messageSource.getMessage(SquashMessageKeys.ISSUE_NOT_FOUND, new Object[]{workItemId}, LocaleContextHolder.getLocale());
		return new BugTrackerRemoteException(translation, null);
	}
}
