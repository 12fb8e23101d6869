/*
 * Reads the GitLab bug trackers and the GitLab project paths linked to them, which the value cache
 * uses to build its keys. Bug tracker entities come through JPA, while paths come from jOOQ joins
 * of the bug tracker, project and bug tracker project tables. Both GitLab-wide reads select by the
 * kind "gitlab.bugtracker".
 */
package org.bravibex.tm.plugin.bugtracker.gitlab.caching;

import jakarta.persistence.EntityManager;
import jakarta.persistence.PersistenceContext;

import java.util.ArrayList;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import org.jooq.DSLContext;
import org.springframework.stereotype.Service;
import org.bravibex.tm.domain.bugtracker.BugTracker;
import org.bravibex.tm.jooq.domain.Tables;
import org.bravibex.tm.jooq.domain.tables.BugtrackerProject;

@Service
public class ValueCacheDao {

	private final DSLContext dslContext;
	/**
	 * Injected by the container after construction, so it is only usable once the bean is set up,
	 * unlike the constructor-injected jOOQ context.
	 */
	@PersistenceContext
	private EntityManager em;

	public ValueCacheDao(DSLContext dslContext) {
		this.dslContext = dslContext;
	}

	public List<BugTracker> getAllGitLabBugTrackers() {
		return em.createQuery("SELECT b FROM BugTracker b WHERE b.kind = :kind", BugTracker.class)
			.setParameter("kind", "gitlab.bugtracker")
			.getResultList();
	}

	public Map<Long, List<String>> getProjectPathsByBugTrackerId() {
		// Inner joins drop any bug tracker with no project and any project with no linked path;
		// the rows are then grouped into lists by bug tracker id.
		var projectPathsByBugTrackerId = dslContext.
			select(Tables.PROJECT.BUGTRACKER_ID, BugtrackerProject.BUGTRACKER_PROJECT.BUGTRACKER_PROJECT_NAME)
			.from(Tables.BUGTRACKER)
			.join(Tables.PROJECT)
			.on(Tables.BUGTRACKER.BUGTRACKER_ID.eq(Tables.PROJECT.BUGTRACKER_ID))
			.join(BugtrackerProject.BUGTRACKER_PROJECT)
			.on(Tables.PROJECT.PROJECT_ID.eq(BugtrackerProject.BUGTRACKER_PROJECT.PROJECT_ID))
			.where(Tables.BUGTRACKER.KIND.eq("gitlab.bugtracker"))
			.fetch()
			.intoGroups(Tables.PROJECT.BUGTRACKER_ID, BugtrackerProject.BUGTRACKER_PROJECT.BUGTRACKER_PROJECT_NAME);

		// Remove duplicates
		projectPathsByBugTrackerId.replaceAll((l, projectPaths) -> new ArrayList<>(new LinkedHashSet<>(projectPaths)));

		// Each list keeps first-seen order with duplicates dropped, so [a, b, a] becomes [a, b];
		// ids with no path are absent from the map.
		return projectPathsByBugTrackerId;
	}

	/**
	 * Paths linked to one TM project; fetchSet drops duplicates, and an id with no rows gives an
	 * empty set.
	 */
	public Set<String> getGitLabProjectPathsByTmProjectId(long projectId) {
		return dslContext.
			select(BugtrackerProject.BUGTRACKER_PROJECT.BUGTRACKER_PROJECT_NAME)
			.from(BugtrackerProject.BUGTRACKER_PROJECT)
			.join(Tables.PROJECT)
			.on(BugtrackerProject.BUGTRACKER_PROJECT.PROJECT_ID.eq(Tables.PROJECT.PROJECT_ID))
			.where(Tables.PROJECT.PROJECT_ID.eq(projectId))
			.fetchSet(BugtrackerProject.BUGTRACKER_PROJECT.BUGTRACKER_PROJECT_NAME);
	}

	/**
	 * Same join as the grouped query, narrowed to one bug tracker id, with duplicates dropped by
	 * the set.
	 */
	public Set<String> getGitLabProjectPathsByBugTrackerId(long bugTrackerId) {
		return dslContext.
			select(BugtrackerProject.BUGTRACKER_PROJECT.BUGTRACKER_PROJECT_NAME)
			.from(Tables.BUGTRACKER)
			.join(Tables.PROJECT)
			.on(Tables.BUGTRACKER.BUGTRACKER_ID.eq(Tables.PROJECT.BUGTRACKER_ID))
			.join(BugtrackerProject.BUGTRACKER_PROJECT)
			.on(Tables.PROJECT.PROJECT_ID.eq(BugtrackerProject.BUGTRACKER_PROJECT.PROJECT_ID))
			.where(Tables.BUGTRACKER.BUGTRACKER_ID.eq(bugTrackerId))
			.fetchSet(BugtrackerProject.BUGTRACKER_PROJECT.BUGTRACKER_PROJECT_NAME);
	}
}
