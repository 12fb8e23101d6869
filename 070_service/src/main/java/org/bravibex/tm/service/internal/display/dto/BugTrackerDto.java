package org.bravibex.tm.service.internal.display.dto;

import org.bravibex.tm.domain.bugtracker.BugTracker;
import org.bravibex.tm.domain.servers.AuthenticationPolicy;

/**
 * A bug tracker as the pages show it.
 */
public record BugTrackerDto(Long id, String name, String url, String kind, AuthenticationPolicy authPolicy,
	boolean iframeFriendly) {

	public static BugTrackerDto from(BugTracker bugTracker) {
		// The entity's values are read once, at build time.
		return new BugTrackerDto(bugTracker.getId(), bugTracker.getName(), bugTracker.getUrl(), bugTracker.getKind(),
			bugTracker.getAuthenticationPolicy(), bugTracker.isIframeFriendly());
	}
}
