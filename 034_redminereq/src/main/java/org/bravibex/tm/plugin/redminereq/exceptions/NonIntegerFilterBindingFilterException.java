/*
 * Domain exception that passes "filter" to DomainException and reports the
 * non-integer-filter-binding-filter key for its localized message.
 */
package org.bravibex.tm.plugin.redminereq.exceptions;

import org.bravibex.tm.exception.DomainException;

public class NonIntegerFilterBindingFilterException extends DomainException{

	private static final long serialVersionUID = 5751100722716847780L;
	private static final String I18N_KEY="henix.redminereq.exception.non-integer-filter-binding-filter";
	
	public NonIntegerFilterBindingFilterException() {
		super("filter");
	}
	
	
	@Override
	public String getI18nKey() {
		return I18N_KEY;
	}

}
