package org.bravibex.tm.api.security.authentication;

/**
 * What an authentication provider lets the program do with the accounts it authenticates.
 */
public interface AuthenticationProviderFeatures {

	/**
	 * @return true when the program manages the passwords of these accounts
	 */
	boolean isManagedPassword();

	String getProviderName();

	/**
	 * @return true when a user who authenticates and has no account in the program gets one
	 */
	boolean shouldCreateMissingUser();
}
