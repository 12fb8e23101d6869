/*
 * Reports a failed request for GitLab perimeter information. Both constructors pass "perimeter" as
 * the second DomainException argument. The serverId constructor adds the server to the message,
 * while the i18n key stays fixed.
 */
package org.bravibex.tm.plugin.xsquash4gitlab.exception;

import org.bravibex.tm.exception.DomainException;

public class GitLabPerimeterRequestException extends DomainException {
	private static final String I18N_KEY = "henix.xsquash4gitlab.config-page.sync.create-dialog.error.perimeter-request-exception";

	public GitLabPerimeterRequestException() {
		super("The request to retrieve perimeter info failed", "perimeter");
	}

	public GitLabPerimeterRequestException(String serverId) {
		super("The request to retrieve perimeter info failed for server '%s'.".formatted(serverId), "perimeter");
	}

	@Override
	public String getI18nKey() {
		return I18N_KEY;
	}
}
