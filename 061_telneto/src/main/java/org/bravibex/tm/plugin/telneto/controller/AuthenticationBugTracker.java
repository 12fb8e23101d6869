/*
 * Holds one bug-tracker server id together with its authentication protocol and checked
 * authentication status, as a mutable bean that the configuration controller's server lookup
 * returns as its response body.
 */
package org.bravibex.tm.plugin.telneto.controller;

import org.bravibex.tm.domain.servers.AuthenticationProtocol;
import org.bravibex.tm.domain.servers.AuthenticationStatus;

public class AuthenticationBugTracker {
	/**
	 * The shown controller only builds an instance for a non-zero id, because it returns early
	 * when no server is chosen.
	 */
	private long serverId;
	private AuthenticationProtocol protocol;
	private AuthenticationStatus status;
	
	public AuthenticationBugTracker(long serverId, AuthenticationProtocol protocol, AuthenticationStatus status) {
		this.serverId = serverId;
		this.protocol = protocol;
		this.status = status;
	}
	
	public long getServerId() {
		return serverId;
	}

	public void setServerId(long serverId) {
		this.serverId = serverId;
	}

	public AuthenticationProtocol getProtocol() {
		return protocol;
	}

	public void setProtocol(AuthenticationProtocol protocol) {
		this.protocol = protocol;
	}

	public AuthenticationStatus getStatus() {
		return status;
	}

	public void setStatus(AuthenticationStatus status) {
		this.status = status;
	}
}
