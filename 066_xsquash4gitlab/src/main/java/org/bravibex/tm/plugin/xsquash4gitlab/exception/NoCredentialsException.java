/*
 * Reports missing credentials for a GitLab server. Both constructors tag the error with
 * "serverId". Passing a server id adds it to the English message but does not change the fixed
 * i18n key.
 */
package org.bravibex.tm.plugin.xsquash4gitlab.exception;

import org.bravibex.tm.exception.DomainException;

public class NoCredentialsException extends DomainException {
	private static final String I18N_KEY = "henix.xsquash4gitlab.config-page.sync.create-dialog.error.no-credentials-exception";

	public NoCredentialsException() {
		super("No credentials provided", "serverId");
	}

	public NoCredentialsException(String serverId) {
		super("No credentials provided for server '%s'.".formatted(serverId), "serverId");
	}

	@Override
	public String getI18nKey() {
		return I18N_KEY;
	}
}
