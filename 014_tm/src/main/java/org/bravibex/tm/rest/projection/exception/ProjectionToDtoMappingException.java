package org.bravibex.tm.rest.projection.exception;

/**
 * The projected values could not be set on the DTO.
 */
public class ProjectionToDtoMappingException extends RuntimeException {

	private static final long serialVersionUID = 1L;

	/**
	 * The cause keeps the original failure in the stack trace.
	 */
	public ProjectionToDtoMappingException(String message, Throwable cause) {
		super(message, cause);
	}
}
