package org.bravibex.tm.plugin.zalmetec.domain;

import org.bravibex.tm.domain.servers.AuthenticationProtocol;

/**
 * Which credentials a synchronisation on a server can use: the current user's own, the server's (application
 * level), and the protocol of the server.
 */
public class CredentialStatusDto {

	private final boolean hasUserLevel;

	private final boolean hasAppLevel;

	private final AuthenticationProtocol protocol;

	public CredentialStatusDto(boolean hasUserLevel, boolean hasAppLevel, AuthenticationProtocol protocol) {
		this.hasUserLevel = hasUserLevel;
		this.hasAppLevel = hasAppLevel;
		this.protocol = protocol;
	}

	/**
	 * Under Jackson's default naming, isHasUserLevel gives the property hasUserLevel, so renaming
	 * a getter renames the property.
	 */
	public boolean isHasUserLevel() {
		return hasUserLevel;
	}

	public boolean isHasAppLevel() {
		return hasAppLevel;
	}

	public AuthenticationProtocol getProtocol() {
		return protocol;
	}
}
