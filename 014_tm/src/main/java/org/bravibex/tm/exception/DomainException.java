package org.bravibex.tm.exception;

/**
 * A rule of the domain was broken by the value of one field. Subclasses name the i18n key of the message shown to the
 * user, and its parameters.
 */
public class DomainException extends RuntimeException {

	private static final long serialVersionUID = 1L;

	private final String field;

	/**
	 * Optional and set after construction; null unless a caller sets it.
	 */
	private Object fieldValue;

	public DomainException(String field) {
		super();
		this.field = field;
	}

	public DomainException(String message, String field) {
		super(message);
		this.field = field;
	}

	public DomainException(String message, String field, Throwable cause) {
		super(message, cause);
		this.field = field;
	}

	public String getField() {
		return field;
	}

	public Object getFieldValue() {
		return fieldValue;
	}

	public void setFieldValue(Object fieldValue) {
		this.fieldValue = fieldValue;
	}

	/**
	 * Null unless a subclass overrides it, so callers must allow for having no message key.
	 */
	public String getI18nKey() {
		return null;
	}

	public Object[] getI18nParams() {
		return new Object[0];
	}
}
