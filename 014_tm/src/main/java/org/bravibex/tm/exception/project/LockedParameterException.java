package org.bravibex.tm.exception.project;

import org.bravibex.tm.exception.DomainException;

/**
 * The parameter comes from the project's template and cannot be changed on the project itself.
 */
public class LockedParameterException extends DomainException {

	private static final long serialVersionUID = 1L;

	public LockedParameterException() {
		// "template" is passed as the field at fault, since the value is owned by the project's
		// template.
		super("This parameter is locked: it comes from the project's template", "template");
	}

	@Override
	public String getI18nKey() {
		return "sqtm-core.exception.locked-parameter";
	}
}
