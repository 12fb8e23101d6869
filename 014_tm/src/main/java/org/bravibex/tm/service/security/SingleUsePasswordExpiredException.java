package org.bravibex.tm.service.security;

import org.springframework.security.core.AuthenticationException;

/**
 * A single-use password was presented after its expiry.
 */
public class SingleUsePasswordExpiredException extends AuthenticationException {

	private static final long serialVersionUID = 1L;

	/**
	 * As an AuthenticationException it is handled as a refused login, like a wrong password.
	 */
	public SingleUsePasswordExpiredException(String message) {
		super(message);
	}
}
