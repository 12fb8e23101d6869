/*
 * Domain exception for a path already in use, tied to a form field and mapped to a fixed i18n key.
 */
package org.bravibex.tm.plugin.zalmetec.exception;

import org.bravibex.tm.exception.DomainException;

public class PathAlreadyInuseException extends DomainException {
	private static final long serialVersionUID = -735947016589994837L;

	private static final String KEY = "henix.zalmetec.config-page.exception.path-already-in-use";

	private Object[] i18nParams = new Object[2];

	public PathAlreadyInuseException(String field, String path) {
		// For path "/sync/a", the message becomes "The path /sync/a already exists"; the path
		// appears only here, not in the i18n parameters.
		super(new StringBuilder("The path ").append(path).append(" already exists").toString(), field);
	}

	@Override
	public String getI18nKey() {
		return KEY;
	}

	@Override
	public Object[] getI18nParams() {
		return i18nParams;
	}

}
