package org.bravibex.tm.domain.bugtracker;

import jakarta.persistence.Column;
import jakarta.persistence.MappedSuperclass;

import org.bravibex.tm.domain.servers.ThirdPartyServer;

/**
 * A bug tracker as the connectors see it: its name and URL, and the kind that tells which connector serves it. The
 * entity stored in BUGTRACKER is {@link org.bravibex.csp.core.bugtracker.domain.BugTracker}.
 */
@MappedSuperclass
public abstract class BugTracker extends ThirdPartyServer {

	/**
	 * The kind that picks the connector serving this tracker.
	 */
	@Column(name = "KIND")
	private String kind;

	/**
	 * A primitive, so it is never null, and an absent value is stored as false.
	 */
	@Column(name = "IFRAME_FRIENDLY")
	private boolean iframeFriendly;

	public String getKind() {
		return kind;
	}

	public void setKind(String kind) {
		this.kind = kind;
	}

	public boolean isIframeFriendly() {
		return iframeFriendly;
	}

	/** An absent value is false. */
	public void setIframeFriendly(Boolean iframeFriendly) {
		// Boolean.TRUE.equals avoids unboxing a null.
		this.iframeFriendly = Boolean.TRUE.equals(iframeFriendly);
	}
}
