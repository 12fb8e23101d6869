package org.bravibex.tm.plugin.bugtracker.gitlab.caching;

import java.util.Objects;

import org.bravibex.tm.domain.bugtracker.BugTracker;

/**
 * Small POJO to save a bug tracker when queuing.
 * <p>
 * This POJO is needed because associating the same {@link BugTracker} to several projects will result
 * in the same {@link BugTracker} instance to be used for several projects and the same {@link BugTracker}.
 * Since JPA does not provide {@code equals()} nor {@code hashcode()} method, using them in combination would
 * return {@code true} if used with 2 BugTracker instances who are in fact referencing the same instance in the database.
 * </p><p>
 * To workaround this, this POJO uses the bugtracker id, not the instance itself, to bypass this issue.
 * <b>Beware that when using this instance, you MUST NOT rely on the returned {@code getBugTracker()} method and anything derived
 * from it such as {@code getBugTracker().getName()} for example.</b>
 * </p>
 * @param bugTracker the {@link BugTracker}, must be present in database.
 * @param path the project id/path on GitLab (ex: 6457 or example-group/example-subgroup/example-project)
 */
public record BugTrackerAndPath (BugTracker bugTracker, String path) {

	/**
	 * This equals() override is needed so that when calling {@code List.contains()}, the result is not given by JPA
	 * because it could return {@code true} even if no {@link BugTracker} is really contained in the queried {@link BugTracker}.<br>
	 * Check the following conditions to return {@code true}:
	 * <ul>
	 *    <li>Compare with the bugtracker ID, not the BugTracker instance.</li>
	 *    <li>The path must be the same.</li>
	 * </ul>
	 */
	@Override
	public boolean equals(Object o) {
		// Same object is trivially equal; this also covers comparing a record with itself.
		if (this == o) {
			return true;
		}
		if (o == null || getClass() != o.getClass()) {
			return false;
		}
		BugTrackerAndPath that = (BugTrackerAndPath) o;
		// Equality uses only the bug tracker id and the path, so two records carrying different
		// BugTracker objects for the same database row match. A null bugTracker on either side
		// throws here.
		return Objects.equals(bugTracker.getId(), that.bugTracker.getId()) && Objects.equals(path, that.path);
	}

	/**
	 * This hashCode() override is needed so that when calling {@code List.contains()}, the result is not given by JPA
	 * because it could return {@code true} even if no {@link BugTracker} is really contained in the queried {@link BugTracker}.<br>
	 * Same conditions than the {@code equals()} override apply.
	 * @return a hashcode based on the {@link BugTracker} id and the path.
	 */
	@Override
	public int hashCode() {
		// Must stay consistent with equals: hash only the id and the path, never the BugTracker
		// instance, or equal records could land in different buckets.
		return Objects.hash(bugTracker.getId(), path);
	}
}
