package org.bravibex.tm.domain.servers;

/**
 * What a user gives to authenticate on a third-party server.
 */
public interface Credentials {

	/**
	 * Each implementation returns a fixed constant of its own.
	 */
	AuthenticationProtocol getImplementedProtocol();
}
