package org.bravibex.tm.domain.servers;

/**
 * Credentials for a remote server; the protocol tells which kind they are.
 */
public interface Credentials {

	AuthenticationProtocol getImplementedProtocol();
}
