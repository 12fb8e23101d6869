package org.bravibex.tm.plugin.bugtracker.azuredevops.internal.client.model;

import java.util.Objects;

/**
 * A member of a team. Two members are the same person when their identities have the same unique name, so that a
 * person in several teams is listed once.
 */
public class TeamMember {

	private User identity;

	public User getIdentity() {
		return identity;
	}

	public void setIdentity(User identity) {
		this.identity = identity;
	}

	@Override
	public boolean equals(Object o) {
		// Throws NullPointerException when either member has no identity.
		return o instanceof TeamMember other && Objects.equals(identity.getUniqueName(), other.identity.getUniqueName());
	}

	@Override
	public int hashCode() {
		// Uses the same unique name as equals, so sets of members drop duplicates.
		return Objects.hashCode(identity.getUniqueName());
	}
}
