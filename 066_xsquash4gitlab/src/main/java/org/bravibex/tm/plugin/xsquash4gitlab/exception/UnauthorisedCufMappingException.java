/*
 * Rejects a custom field mapping; the caller's message goes to ActionException, while getI18nKey
 * always returns the same create-mapping error key.
 */
package org.bravibex.tm.plugin.xsquash4gitlab.exception;

import org.bravibex.tm.core.foundation.exception.ActionException;

public class UnauthorisedCufMappingException extends ActionException {

	private static final String I18N_KEY = "henix.xsquash4gitlab.config-page.field-mappings.create-mapping.error";

	public UnauthorisedCufMappingException(String message) {
		super(message);
	}

	@Override
	public String getI18nKey() {
		return I18N_KEY;
	}
}
