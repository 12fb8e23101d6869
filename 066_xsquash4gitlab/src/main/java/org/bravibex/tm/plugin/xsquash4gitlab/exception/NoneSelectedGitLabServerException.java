/*
 * Domain error raised when no GitLab server is selected, reporting a fixed i18n key.
 */
package org.bravibex.tm.plugin.xsquash4gitlab.exception;

import org.bravibex.tm.exception.DomainException;

public class NoneSelectedGitLabServerException extends DomainException {
	private static final long serialVersionUID = -576238324875691487L;

	private static final String KEY = "henix.xsquash4gitlab.config-page.exception.none-selected-gitlab-server";

	private Object[] i18nParams;

	public NoneSelectedGitLabServerException(String field) {
		super("None GitLab server selected", field);
		// The field name goes to DomainException. The params array has two slots, both null, and
		// getI18nParams returns it unchanged.
		this.i18nParams = new Object[2];
	}

	@Override
	public String getI18nKey() {
		return KEY;
	}

	@Override
	public Object[] getI18nParams() {
		return i18nParams;
	}

}
