package org.bravibex.tm.plugin.bugtracker.jirarest.internal.exceptions;

import jakarta.inject.Inject;
import jakarta.inject.Named;

import java.util.ArrayList;
import java.util.List;

import jirarest.com.atlassian.jira.rest.client.api.RestClientException;
import jirarest.com.atlassian.jira.rest.client.api.domain.util.ErrorCollection;

import org.springframework.context.MessageSource;
import org.springframework.context.i18n.LocaleContextHolder;
import org.springframework.stereotype.Component;
import org.bravibex.csp.core.bugtracker.core.BugTrackerManagerException;
import org.bravibex.csp.core.bugtracker.core.BugTrackerNoCredentialsException;
import org.bravibex.csp.core.bugtracker.core.BugTrackerRemoteException;
import org.bravibex.csp.core.bugtracker.core.ProjectNotFoundException;

/**
 * Turns the failures of the calls to Jira into the host's bug-tracker exceptions, with the connector's messages in
 * the locale of the request.
 */
@Component("org.bravibex.tm.plugin.bugtracker.jirarest.JiraExceptionHandler")
public class JiraExceptionHandler {

	/**
	 * Keys of the connector's message bundle; message() reads them in the request's locale.
	 */
	private static final String UNKNOWN_EXCEPTION = "exception.squash.unknownexception";

	private static final String WRONG_CREDENTIALS = "exception.squash.accessdenied";

	private static final String NOT_FOUND = "exception.squash.notfound.issue";

	private static final String PROJECT_NOT_FOUND = "exception.squash.notfound.project";

	@Inject
	@Named("jiraRestConnectorMessageSource")
	private MessageSource messageSource;

	public ProjectNotFoundException projectNotFound(JiraProjectNotFound exception) {
		return new ProjectNotFoundException(message(PROJECT_NOT_FOUND, exception.getProjectIdentifier()), exception);
	}

	/**
	 * @return for a 401, a refusal of the credentials; for a 404, that the issue does not exist; else Jira's errors
	 */
	public BugTrackerManagerException handleRestException(RestClientException exception) {
		// A RestClientException that carries no status counts as 0 and so falls through to Jira's
		// error list.
		int status = exception.getStatusCode().orElse(0);
		if (status == 401) {
			return new BugTrackerNoCredentialsException(message(WRONG_CREDENTIALS), exception);
		}
		if (status == 404) {
			// A 404 drops Jira's own messages: the unknown-exception text, then the not-found
			// text.
			return new BugTrackerRemoteException(message(UNKNOWN_EXCEPTION) + " " + message(NOT_FOUND), exception);
		}
		// Per collection, the general messages come first, then the per-field errors, all joined
		// by single spaces.
		List<String> errors = new ArrayList<>();
		for (ErrorCollection collection : exception.getErrorCollections()) {
			errors.addAll(collection.getErrorMessages());
			errors.addAll(collection.getErrors().values());
		}
		// With no error listed, the exception's own message is the detail; for an unknown assignee
		// this gives "Jira could not carry out the request: User 'nobody' does not exist."
		return genericError(exception, errors.isEmpty() ? exception.getMessage() : String.join(" ", errors));
	}

	public BugTrackerRemoteException genericError(Exception exception) {
		return genericError(exception, exception.getMessage());
	}

	private BugTrackerRemoteException genericError(Exception exception, String detail) {
		// Both parts are stripped so exactly one space joins them; a null or blank detail leaves
		// the bare message.
		String message = message(UNKNOWN_EXCEPTION).strip();
		return new BugTrackerRemoteException(detail == null || detail.isBlank() ? message : message + " " + detail.strip(),
			exception);
	}

	private String message(String key, Object... arguments) {
		return messageSource.getMessage(key, arguments, LocaleContextHolder.getLocale());
	}
}
