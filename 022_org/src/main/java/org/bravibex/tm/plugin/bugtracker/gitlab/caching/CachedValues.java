package org.bravibex.tm.plugin.bugtracker.gitlab.caching;

import selsavan.org.gitlab4j.api.models.Epic;
import selsavan.org.gitlab4j.api.models.Label;
import selsavan.org.gitlab4j.api.models.Milestone;
import selsavan.org.gitlab4j.api.models.ProjectUser;

import java.util.Date;
import java.util.List;

/**
 * POJO that stores the {@link Label}s, {@link Milestone}s, {@link Epic}s and {@link ProjectUser}s available on a certain path,
 * and also includes error status.
 *
 * @param assignableUsers       users assignable to a GitLab issue. See {@code getAssignableUsers} method in the GitLab API.
 * @param labels                labels available
 * @param milestones            milestones available
 * @param epics                 epics available
 * @param hasCachedValues       defines if the cache is empty or already contains some values.
 * @param hasCacheError         defines if the last call to the GitLab API failed. This can be combined with an existing cache and is used to manage rate limit overflow.
 * @param lastSuccessfulUpdated date of the last successful update, {@code null} if none succeeded
 * @param lastUpdated           date of the last update attempt
 */
public record CachedValues (
	List<ProjectUser> assignableUsers,
	List<Label> labels,
	List<Milestone> milestones,
	List<Epic> epics,
	boolean hasCachedValues,
	boolean hasCacheError,
	Date lastSuccessfulUpdated, Date lastUpdated) {

	/**
	 * A successful snapshot: both dates take the same instant, hasCachedValues is true and the
	 * error flag is cleared.
	 */
	public static CachedValues of(List<ProjectUser> assignableUsers, List<Label> labels, List<Milestone> milestones, List<Epic> epics) {
		Date now = new Date();
		return new CachedValues(assignableUsers, labels, milestones, epics, true, false, now, now);
	}

	public static CachedValues error() {
		// Used when nothing was ever fetched: empty lists and no success date, so callers see
		// neither usable values nor a last success.
		return new CachedValues(List.of(), List.of(), List.of(), List.of(), false, true, null, new Date());
	}

	public CachedValues withLastUpdateError() {
		// Keeps the previous lists and success date so older values stay usable after a failed
		// update; only the error flag and the attempt date change.
		return new CachedValues(assignableUsers, labels, milestones, epics, hasCachedValues, true, lastSuccessfulUpdated, new Date());
	}
}
