package org.bravibex.tm.domain.scm;

import jakarta.persistence.Column;
import jakarta.persistence.Entity;
import jakarta.persistence.PrimaryKeyJoinColumn;
import jakarta.persistence.Table;

import org.bravibex.tm.domain.servers.ThirdPartyServer;

/**
 * A source-control server; its kind names the connector (the plug-in) that talks to it.
 */
@Entity
@Table(name = "SCM_SERVER")
@PrimaryKeyJoinColumn(name = "SERVER_ID")
public class ScmServer extends ThirdPartyServer {

	@Column(name = "KIND")
	private String kind;

	/**
	 * Starts as an empty string rather than null for servers created in code.
	 */
	@Column(name = "COMMITTER_MAIL")
	private String committerMail = "";

	/**
	 * A new server starts with this set to false.
	 */
	@Column(name = "CREDENTIALS_NOT_SHARED")
	private boolean credentialsNotShared;

	public String getKind() {
		return kind;
	}

	public void setKind(String kind) {
		this.kind = kind;
	}

	public String getCommitterMail() {
		return committerMail;
	}

	public void setCommitterMail(String committerMail) {
		this.committerMail = committerMail;
	}

	public boolean isCredentialsNotShared() {
		return credentialsNotShared;
	}

	public void setCredentialsNotShared(boolean credentialsNotShared) {
		this.credentialsNotShared = credentialsNotShared;
	}
}
