/*
 * Reports an invalid GitLab perimeter, optionally quoting the rejected value in the message. Every
 * instance passes "perimeter" to DomainException and returns the same fixed i18n key.
 */
package org.bravibex.tm.plugin.xsquash4gitlab.exception;

import org.bravibex.tm.exception.DomainException;

public class InvalidGitLabPerimeterException extends DomainException {
	private static final String I18N_KEY = "henix.xsquash4gitlab.config-page.sync.create-dialog.error.invalid-perimeter";

	public InvalidGitLabPerimeterException() {
		super("Invalid GitLab perimeter.", "perimeter");
	}

	public InvalidGitLabPerimeterException(String perimeterValue) {
		super("Invalid GitLab perimeter '%s'.".formatted(perimeterValue), "perimeter");
	}

	@Override
	public String getI18nKey() {
		return I18N_KEY;
	}
}
