/*
 * Immutable snapshot of one tracker and project path cache entry, built by three factories: a
 * successful fetch, a first fetch that failed, or a failed refresh that keeps the previous values.
 */
package org.bravibex.tm.plugin.bugtracker.azuredevops.internal.caching;

import java.util.Date;
import java.util.List;
import java.util.Set;

import org.bravibex.tm.plugin.bugtracker.azuredevops.internal.client.model.Nodes;
import org.bravibex.tm.plugin.bugtracker.azuredevops.internal.client.model.Tag;
import org.bravibex.tm.plugin.bugtracker.azuredevops.internal.client.model.TeamMember;

public record AzureDevopsCachedValues(
		Set<TeamMember> teamMembers,
		List<Tag> tags,
		Nodes areas,
		Nodes iterations,
		boolean hasCachedValues,
		boolean hasCacheError,
		Date lastSuccessfulUpdated,
		Date lastUpdated) {

	public static AzureDevopsCachedValues of(Set<TeamMember> teamMembers, List<Tag> tags, Nodes areas, Nodes iterations) {
		Date now = new Date();
		return new AzureDevopsCachedValues(teamMembers, tags, areas, iterations, true, false, now, now);
	}

	public static AzureDevopsCachedValues error() {
		// An entry whose first fetch failed has no success date and null area and iteration nodes;
		// only lastUpdated is set.
		return new AzureDevopsCachedValues(Set.of(), List.of(), null, null, false, true, null, new Date());
	}

	public AzureDevopsCachedValues withLastUpdateError() {
		// Keeps the old values and the last success date, so findCachedValues can still return the
		// stale data.
		return new AzureDevopsCachedValues(teamMembers, tags, areas, iterations, hasCachedValues, true, lastSuccessfulUpdated, new Date());
	}
}
