/*
 * Domain error for an invalid synchronisation path. Like PathAlreadyInUseException, it passes
 * synchronisationPath to DomainException, but it has its own i18n key.
 */
package org.bravibex.tm.plugin.xsquash4gitlab.exception;

import org.bravibex.tm.exception.DomainException;

@SuppressWarnings("java:S110")
public class PathValidationDomainException extends DomainException {

	public PathValidationDomainException() {
		super("synchronisationPath");
	}

	@Override
	public String getI18nKey() {
		return "henix.xsquash4gitlab.exception.pathinvalid";
	}
}
