package org.bravibex.tm.exception.sync;

import org.bravibex.tm.exception.DomainException;

/**
 * The path of a synchronisation is where another synchronisation puts its requirements or sprints.
 */
public class PathAlreadyInUseException extends DomainException {

	private static final long serialVersionUID = 1L;

	public PathAlreadyInUseException(String field) {
		// The caller names the field at fault; the message stays the same whichever field it is.
		super("The path of a synchronisation is where another synchronisation puts its requirements or sprints.", field);
	}

	@Override
	public String getI18nKey() {
		return "sqtm-core.exception.sync.path-already-in-use";
	}
}
