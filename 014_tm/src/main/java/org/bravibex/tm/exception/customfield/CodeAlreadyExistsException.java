package org.bravibex.tm.exception.customfield;

import org.bravibex.tm.exception.DomainException;

/**
 * Another entity of the same type already holds the code.
 */
public class CodeAlreadyExistsException extends DomainException {

	private static final long serialVersionUID = 1L;

	private final String newCode;

	public CodeAlreadyExistsException(String currentCode, String newCode, Class<?> entityType) {
		super("Cannot change the code " + currentCode + " of a " + entityType.getSimpleName() + " to " + newCode
			+ ": another one holds that code", "code");
		// Only the new code is kept, as the sole translated parameter; the current code and type
		// reach only the English message.
		this.newCode = newCode;
	}

	@Override
	public String getI18nKey() {
		return "sqtm-core.exception.code-already-exists";
	}

	@Override
	public Object[] getI18nParams() {
		return new Object[] {newCode};
	}
}
