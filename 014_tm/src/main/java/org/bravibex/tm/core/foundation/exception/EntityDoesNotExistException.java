package org.bravibex.tm.core.foundation.exception;

/**
 * No entity of the given kind has the given id.
 */
public class EntityDoesNotExistException extends RuntimeException {

	private static final long serialVersionUID = 1L;

	public EntityDoesNotExistException(String entityType, String id) {
		// The id is taken as a String, so callers convert numeric ids first.
		super("No " + entityType + " with id " + id);
	}
}
