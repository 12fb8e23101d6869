package org.bravibex.tm.exception.user;

import org.bravibex.tm.exception.DomainException;

/**
 * Another user already holds the login.
 */
public class LoginAlreadyExistsException extends DomainException {

	private static final long serialVersionUID = 1L;

	public LoginAlreadyExistsException(String login) {
		// The login is in the message; "login" is passed as the field at fault.
		super("A user with the login '" + login + "' already exists", "login");
	}
}
