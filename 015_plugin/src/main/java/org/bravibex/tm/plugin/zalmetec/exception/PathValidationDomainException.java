/*
 * Domain exception built around "synchronisationPath" that always reports the path-invalid i18n
 * key.
 */
package org.bravibex.tm.plugin.zalmetec.exception;

import org.bravibex.tm.exception.DomainException;

public class PathValidationDomainException extends DomainException {

	public PathValidationDomainException(){
		super("synchronisationPath");
	}

	@Override
	public String getI18nKey() {
		return "henix.zalmetec.exception.pathinvalid";
	}
}
