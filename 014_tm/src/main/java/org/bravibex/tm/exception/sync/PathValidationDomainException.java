package org.bravibex.tm.exception.sync;

import org.bravibex.tm.exception.DomainException;

/**
 * The path of a synchronisation is not written as a path
 */
public class PathValidationDomainException extends DomainException {

	private static final long serialVersionUID = 1L;

	public PathValidationDomainException(String field) {
		super("The path of a synchronisation is not written as a path", field);
	}

	@Override
	public String getI18nKey() {
		return "sqtm-core.exception.sync.path-invalid";
	}
}
