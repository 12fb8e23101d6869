package org.bravibex.tm.plugin.bugtracker.azuredevops.internal.utils;

import jakarta.inject.Named;

import org.springframework.context.MessageSource;
import org.springframework.context.i18n.LocaleContextHolder;
import org.springframework.stereotype.Component;
import org.springframework.web.client.HttpClientErrorException;
import org.bravibex.csp.core.bugtracker.core.BugTrackerNoCredentialsException;
import org.bravibex.csp.core.bugtracker.core.BugTrackerRemoteException;

/**
 * Makes the exceptions that the connector shows to the user, with the messages of its bundle.
 */
@Component
public class ExceptionHandler {

	private final MessageSource messageSource;

	public ExceptionHandler(@Named("azureDevOpsConnectorMessageSource") MessageSource messageSource) {
		this.messageSource = messageSource;
	}

	public BugTrackerRemoteException azureHttpError(HttpClientErrorException e) {
		// The status code and the raw response body become message arguments, so Azure DevOps' own
		// error text reaches the user.
		return new BugTrackerRemoteException(message("exception.http-error", e.getStatusCode().value(), e.getResponseBodyAsString()), e);
	}

	public BugTrackerRemoteException genericError(Exception e) {
		return new BugTrackerRemoteException(message("exception.generic-error", e.getMessage()), e);
	}

	/**
	 * No cause is attached: these report states that the connector found, not exceptions that it
	 * caught.
	 */
	public BugTrackerRemoteException workItemNotFound(String workItemId) {
		return new BugTrackerRemoteException(message("exception.work-item-not-found", workItemId), null);
	}

	/**
	 * A credentials exception, not a remote one. refusesAWrongToken expects this type with the
	 * bundle text.
	 */
	public BugTrackerNoCredentialsException connexionDenied() {
		return new BugTrackerNoCredentialsException(message("exception.connexion-denied"), null);
	}

	public BugTrackerRemoteException wrongProjectPath(String projectPath) {
		return new BugTrackerRemoteException(message("exception.wrong-project-path", projectPath), null);
	}

	public BugTrackerRemoteException projectNotFound(String projectPath) {
		return new BugTrackerRemoteException(message("exception.project-not-found", projectPath), null);
	}

	public BugTrackerRemoteException missingRightError() {
		return new BugTrackerRemoteException(message("exception.missing-right"), null);
	}

	public BugTrackerRemoteException cantUploadFile(String fileName) {
		return new BugTrackerRemoteException(message("exception.cant-upload-file", fileName), null);
	}

	private String message(String key, Object... arguments) {
		// Resolved in the current thread's locale. A key missing from the bundle throws
		// NoSuchMessageException.
		return messageSource.getMessage(key, arguments, LocaleContextHolder.getLocale());
	}
}
