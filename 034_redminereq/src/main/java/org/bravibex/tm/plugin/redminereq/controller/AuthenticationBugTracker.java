/*
 * Holds, in mutable form, one server's id together with the authentication protocol and status
 * recorded for it. The constructor sets all three, and each setter can replace one afterwards.
 */
package org.bravibex.tm.plugin.redminereq.controller;

import org.bravibex.tm.domain.servers.AuthenticationProtocol;
import org.bravibex.tm.domain.servers.AuthenticationStatus;

public class AuthenticationBugTracker {
	
	
	/**
	 * A primitive long, so the id is never null and is always set by the constructor.
	 */
	private long serverId;
	private AuthenticationProtocol protocol;
	private AuthenticationStatus status;
	
	public AuthenticationBugTracker(long serverId, AuthenticationProtocol protocol, AuthenticationStatus status) {
		super();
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
