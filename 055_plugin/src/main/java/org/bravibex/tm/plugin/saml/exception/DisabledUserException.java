package org.bravibex.tm.plugin.saml.exception;

import org.springframework.security.authentication.DisabledException;

/**
 * A SAML login refused because the program's account of that user is disabled.
 */
public class DisabledUserException extends DisabledException {

	private static final long serialVersionUID = 1L;

	/**
	 * Extends DisabledException, so code handling the Spring Security type also catches this one.
	 */
	public DisabledUserException(String message) {
		super(message);
	}
}
