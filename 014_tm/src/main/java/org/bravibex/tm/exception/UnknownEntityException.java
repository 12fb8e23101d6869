package org.bravibex.tm.exception;

/**
 * No entity of the given type has the given id.
 */
public class UnknownEntityException extends RuntimeException {

	private static final long serialVersionUID = 1L;

	/**
	 * entityType must not be null; e.g. 42 and Project give "Unknown Project with id 42".
	 */
	public UnknownEntityException(long id, Class<?> entityType) {
		super("Unknown " + entityType.getSimpleName() + " with id " + id);
	}
}
