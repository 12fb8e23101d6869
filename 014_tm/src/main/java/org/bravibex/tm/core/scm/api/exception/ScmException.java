package org.bravibex.tm.core.scm.api.exception;

/**
 * An SCM connector failed; field names the input that the failure is about, if any.
 */
public class ScmException extends RuntimeException {

	private static final long serialVersionUID = 1L;

	/**
	 * Stays null unless the three-argument constructor or setField names an input.
	 */
	private String field;

	public ScmException(String message) {
		super(message);
	}

	public ScmException(String message, Throwable cause) {
		super(message, cause);
	}

	public ScmException(String message, Throwable cause, String field) {
		super(message, cause);
		this.field = field;
	}

	public String getField() {
		return field;
	}

	public void setField(String field) {
		this.field = field;
	}
}
