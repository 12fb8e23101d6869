/*
 * Turns Jira REST client failures and this plugin's own exceptions into the core bug tracker
 * exception types, with messages taken from the injected message source in the current locale.
 * handleRestException chooses by HTTP status: 401 becomes a no-credentials exception, 404 becomes
 * a remote exception combining the generic and issue-not-found texts, and any other status gathers
 * every message from the error collections. Known Jira message texts are replaced by localized
 * ones through pattern checks; any other text passes through unchanged.
 */
package org.bravibex.tm.plugin.bugtracker.jiracloud.internal.exceptions;

import jakarta.inject.Inject;
import jakarta.inject.Named;

import java.util.Locale;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import jiracloud.com.atlassian.jira.rest.client.api.RestClientException;
import jiracloud.com.atlassian.jira.rest.client.api.domain.util.ErrorCollection;

import org.springframework.context.MessageSource;
import org.springframework.context.i18n.LocaleContextHolder;
import org.springframework.http.HttpStatus;
import org.springframework.stereotype.Component;
import org.bravibex.csp.core.bugtracker.core.BugTrackerNoCredentialsException;
import org.bravibex.csp.core.bugtracker.core.BugTrackerRemoteException;
import org.bravibex.csp.core.bugtracker.core.ProjectNotFoundException;

@Component("jiraCloudExceptionHandler")
public class CloudExceptionHandler {

	/**
	 * Every translation goes through this injected source, so the handler must be obtained from
	 * the container, not built directly.
	 */
	@Inject
	@Named("jiraCloudConnectorMessageSource")
	private MessageSource messageSource;

	/**
	 * Group 1 captures the user name. The pattern is applied with find, so it may match inside a
	 * longer message.
	 */
	private static final Pattern USER_NOT_FOUND_PATTERN = Pattern.compile("User '(.*)' was not found in the system.");

	/**
	 * Uses the locale bound to the current thread through Spring, which falls back to the default
	 * locale when none is bound.
	 */
	private Locale getLocale() {
		return LocaleContextHolder.getLocale();
	}

	/**
	 * The new exception takes ex's cause, not ex itself, as its cause.
	 */
	public BugTrackerRemoteException genericError(Exception ex) {
		String translation = this.messageSource.getMessage(SquashMessageKeys.UNKNOWN_EXCEPTION, null, getLocale());
		return new BugTrackerRemoteException(appendDetail(translation, ex.getMessage()), ex.getCause());
	}

	/**
	 * specificMessage replaces ex's own message as the detail.
	 */
	public BugTrackerRemoteException genericError(Exception ex, String specificMessage) {
		String translation = this.messageSource.getMessage(SquashMessageKeys.UNKNOWN_EXCEPTION, null, getLocale());
		return new BugTrackerRemoteException(appendDetail(translation, specificMessage), ex.getCause());
	}

	/**
	 * For example, "  T " with detail " d" gives "T d", while a null or blank detail gives just
	 * "T".
	 */
	private String appendDetail(String translation, String detail) {
		if (detail == null || detail.isBlank()) {
			return translation.strip();
		} else {
			return translation.strip() + " " + detail.strip();
		}
	}

	/**
	 * The identifier fills argument {0} of the message; no cause is attached.
	 */
	public ProjectNotFoundException projectNotFound(JiraProjectNotFound exception) {
		String projectIdentifier = exception.getProjectIdentifier();
		String translation = this.messageSource.getMessage(SquashMessageKeys.PROJECT_NOT_FOUND, new Object[] { projectIdentifier }, getLocale());
		return new ProjectNotFoundException(translation, null);
	}

	/**
	 * The unconvertible text fills argument {0} of the message; no cause is attached.
	 */
	public BugTrackerRemoteException numberConversionFailure(NumberConversionException exception) {
		String expression = exception.getValue();
		String translation = this.messageSource.getMessage(SquashMessageKeys.NUMBER_CONVERSION, new Object[] { expression }, getLocale());
		return new ProjectNotFoundException(translation, null);
	}

	public BugTrackerRemoteException handleRestException(RestClientException exception) {
		// getStatusCode is optional; when no status is present, both status checks fail and the
		// collected messages are used.
		if (exception.getStatusCode().isPresent() && exception.getStatusCode().get() == HttpStatus.UNAUTHORIZED.value()) {
			String message = this.messageSource.getMessage(SquashMessageKeys.WRONG_CREDENTIALS, null, getLocale());
			return new BugTrackerNoCredentialsException(message, exception);
		} else if (exception.getStatusCode().isPresent() && exception.getStatusCode().get() == HttpStatus.NOT_FOUND.value()) {
			String notFoundMessage = this.messageSource.getMessage(SquashMessageKeys.ISSUE_NOT_FOUND, null, getLocale());
			String translation = this.messageSource.getMessage(SquashMessageKeys.UNKNOWN_EXCEPTION, null, getLocale());
			// The two texts are joined with one space and, unlike in appendDetail, are not
			// stripped.
			String errorMessage = "%s %s".formatted(translation, notFoundMessage);
			return new BugTrackerRemoteException(errorMessage, exception);
		} else {
			// The built text may be empty or end with a space; appendDetail strips it, and when it
			// is blank only the generic translation remains.
			StringBuilder messageBuilder = createErrorMessageBuilder(exception);
			return genericError(exception, messageBuilder.toString());
		}
	}

	// collects every translated message of every error collection, space separated
	private StringBuilder createErrorMessageBuilder(RestClientException exception) {
		StringBuilder builder = new StringBuilder();
		for (ErrorCollection errorCollection : exception.getErrorCollections()) {
			for (String message : errorCollection.getErrorMessages()) {
				builder.append(this._translateNativeMessage(message) + " ");
			}

			// Field errors are appended after the general messages; only their values are kept and
			// the field keys are dropped.
			for (String message : errorCollection.getErrors().values()) {
				builder.append(this._translateNativeMessage(message) + " ");
			}
		}
		return builder;
	}

	/**
	 * Checks run in order and the first match wins. The user pattern uses find, while the others
	 * use String.matches, which needs the whole message to match: "Option id 12 is not valid" maps
	 * to INVALID_OPTION, but the same text followed by a period does not.
	 */
	private String _translateNativeMessage(String original) {
		if (original == null) {
			return null;
		}

		String translation = original;

		Matcher matcher;
		if ((matcher = USER_NOT_FOUND_PATTERN.matcher(original)).find()) {
			String username = matcher.group(1);
			translation = this.messageSource.getMessage(SquashMessageKeys.USER_NOT_FOUND, new Object[] { username }, getLocale());
		} else if (original.matches(JiraMessage.INVALID_URL)) {
			translation = this.messageSource.getMessage(SquashMessageKeys.INVALID_URL, null, getLocale());
		} else if (original.matches(JiraMessage.INVALID_OPTION_ID)) {
			translation = this.messageSource.getMessage(SquashMessageKeys.INVALID_OPTION, null, getLocale());
		} else if (original.matches(JiraMessage.INVALID_OPTION_VALUE)) {
			translation = this.messageSource.getMessage(SquashMessageKeys.INVALID_OPTION, null, getLocale());
		} else if (original.matches(JiraMessage.OPTION_NONE)) {
			translation = this.messageSource.getMessage(SquashMessageKeys.OPTION_NONE, null, getLocale());
		}

		return translation;
	}

	/**
	 * Message-source keys for the localized texts.
	 */
	private interface SquashMessageKeys {

		String UNKNOWN_EXCEPTION = "exception.squash.unknownexception";
		String WRONG_CREDENTIALS = "exception.squash.accessdenied";
		String ISSUE_NOT_FOUND = "exception.squash.notfound.issue";
		String PROJECT_NOT_FOUND = "exception.squash.notfound.project";
		String NUMBER_CONVERSION = "exception.squash.number.conversion";
		String USER_NOT_FOUND = "exception.squash.notfound.user";
		String INVALID_URL = "exception.squash.invalidurl";
		String INVALID_OPTION = "exception.squash.invalidoption";
		String OPTION_NONE = "exception.squash.optionnone";
	}

	/**
	 * Regular expressions, each compared with String.matches against a whole Jira message.
	 */
	private interface JiraMessage {

		String INVALID_URL = "Not a valid URL";
		String INVALID_OPTION_ID = "Option id .* is not valid";
		String INVALID_OPTION_VALUE = "Option value .* is not valid";
		String OPTION_NONE = "Impossible de modifier l'option .*";
	}
}
