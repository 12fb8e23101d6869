package org.bravibex.tm.exception;

/**
 * A field that must hold a value holds none.
 */
public class RequiredFieldException extends DomainException {

	private static final long serialVersionUID = 1L;

	/**
	 * The field name goes both into the message and to DomainException as the field at fault.
	 */
	public RequiredFieldException(String field) {
		super("The field '" + field + "' is required", field);
	}

	@Override
	public String getI18nKey() {
		return "sqtm-core.exception.required-field";
	}
}
