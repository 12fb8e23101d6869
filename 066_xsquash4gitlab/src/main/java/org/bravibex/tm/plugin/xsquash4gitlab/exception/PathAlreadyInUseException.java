/*
 * Domain error for a synchronisation path already in use, built from the fixed string
 * synchronisationPath and reporting a fixed i18n key.
 */
package org.bravibex.tm.plugin.xsquash4gitlab.exception;

import org.bravibex.tm.exception.DomainException;

@SuppressWarnings("java:S110")
public class PathAlreadyInUseException extends DomainException {
	public PathAlreadyInUseException() {
		super("synchronisationPath");
	}

	@Override
	public String getI18nKey() {
		return "henix.xsquash4gitlab.exception.path-already-in-use";
	}
}
