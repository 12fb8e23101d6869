package org.bravibex.tm.exception.sync;

import org.bravibex.tm.exception.DomainException;

/**
 * The path of a sprint synchronisation passes through a sprint group.
 */
public class PathContainsASprintGroupException extends DomainException {

	private static final long serialVersionUID = 1L;

	public PathContainsASprintGroupException(String field) {
		// The field at fault comes from the caller; the message itself never changes.
		super("The path of a sprint synchronisation passes through a sprint group.", field);
	}

	@Override
	public String getI18nKey() {
		return "sqtm-core.exception.sync.path-contains-sprint-group";
	}
}
