/*
 * Domain exception built with "path" whose getI18nKey returns the invalid-path message key as a
 * literal.
 */
package org.bravibex.tm.plugin.redminereq.exceptions;

import org.bravibex.tm.exception.DomainException;

public class PathValidationDomainException extends DomainException {

    private static final long serialVersionUID = -5385113226431130974L;

    public PathValidationDomainException() {
        super("path");
    }

	@Override
	public String getI18nKey() {
		return "henix.redminereq.exception.invalid-path";
	}
    
    
}
