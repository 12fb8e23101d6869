/*
 * Domain exception that passes "key" to DomainException and reports the invalid-filter-binding-key
 * key for its localized message.
 */
package org.bravibex.tm.plugin.redminereq.exceptions;

import org.bravibex.tm.exception.DomainException;

public class InvalidFilterBindingKeyException extends DomainException {
	
	private static final long serialVersionUID = 7250032188652711595L;
	private static final String I18N_KEY = "henix.redminereq.exception.invalid-filter-binding-key";
	
	public InvalidFilterBindingKeyException() {
		super("key");
	}

	@Override
	public String getI18nKey() {
		return I18N_KEY;
	}
	
	
	
}
