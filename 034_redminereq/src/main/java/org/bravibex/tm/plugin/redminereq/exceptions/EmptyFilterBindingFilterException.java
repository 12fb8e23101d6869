/*
 * Domain exception that passes "filter" to DomainException and reports the
 * empty-filter-binding-filter key for its localized message.
 */
package org.bravibex.tm.plugin.redminereq.exceptions;

import org.bravibex.tm.exception.DomainException;

public class EmptyFilterBindingFilterException extends DomainException{
	
	private static final long serialVersionUID = -74543479221441787L;
	private static final String I18N_KEY="henix.redminereq.exception.empty-filter-binding-filter";
	
	public EmptyFilterBindingFilterException() {
		super("filter");
	}

	@Override
	public String getI18nKey() {
		return I18N_KEY;
	}

}
