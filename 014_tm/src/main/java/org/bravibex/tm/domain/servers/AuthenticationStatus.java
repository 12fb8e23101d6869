package org.bravibex.tm.domain.servers;

/** Whether the program holds the credentials to call a server on behalf of the current user. */
public enum AuthenticationStatus {
	/**
	 * There are two states only: either credentials are held or they are not.
	 */
	AUTHENTICATED,
	NON_AUTHENTICATED
}
