package org.bravibex.tm.service.security;

/**
 * What the program knows of the user of the current request.
 */
public interface UserContextService {

	/**
	 * Both methods answer about the current request's user; no user is passed in.
	 */
	String getUsername();

	boolean hasRole(String role);
}
