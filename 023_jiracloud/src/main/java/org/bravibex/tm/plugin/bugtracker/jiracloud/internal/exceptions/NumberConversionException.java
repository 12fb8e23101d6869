/*
 * Checked exception holding the text that failed numeric conversion, which
 * CloudExceptionHandler.numberConversionFailure puts into its localized message.
 */
package org.bravibex.tm.plugin.bugtracker.jiracloud.internal.exceptions;

public class NumberConversionException extends Exception {

	private static final long serialVersionUID = -1662932452129542217L;

	private String value;
	
	/**
	 * Leaves value null.
	 */
	public NumberConversionException() {}
	
	public NumberConversionException(String value) {
		this.value = value;
	}

	public String getValue() {
		return value;
	}
	
	
	
}
