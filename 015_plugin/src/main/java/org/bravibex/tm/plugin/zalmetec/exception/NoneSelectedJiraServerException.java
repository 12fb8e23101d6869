/*
 * Domain exception raised when no Jira server is selected; it carries a field name and always
 * resolves to one fixed i18n key.
 */
package org.bravibex.tm.plugin.zalmetec.exception;

import org.bravibex.tm.exception.DomainException;

public class NoneSelectedJiraServerException extends DomainException {
	private static final long serialVersionUID = -576238324875691487L;

	private static final String KEY = "henix.zalmetec.config-page.exception.none-selected-jira-server";

	/**
	 * Two-slot array that this class leaves null-filled and hands out as-is from getI18nParams.
	 */
	private Object[] i18nParams = new Object[2];

	public NoneSelectedJiraServerException(String field) {
		super("There is no selected jira server", field);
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
