package org.bravibex.csp.core.bugtracker.spi;

/**
 * Whether the OAuth 2 form of a bug tracker asks for a scope, or ignores it (the authorization server grants the
 * scopes of the application).
 */
public enum ScopeRequirement {
	/**
	 * The three-argument DefaultOAuth2FormValues constructor picks REQUIRED.
	 */
	REQUIRED, IGNORED
}
