/*
 * Reads from the database which bug trackers are of the Redmine kind and which project names are
 * bound to them, giving the inputs from which cache keys are built.
 */
package org.bravibex.tm.plugin.bugtracker.redmine3.caching;

import static org.bravibex.tm.jooq.domain.Tables.BUGTRACKER;
import static org.bravibex.tm.jooq.domain.Tables.PROJECT;
import static org.bravibex.tm.jooq.domain.tables.BugtrackerProject.BUGTRACKER_PROJECT;

import jakarta.persistence.EntityManager;

import java.util.List;
import java.util.Set;

import org.jooq.DSLContext;
import org.springframework.stereotype.Repository;
import org.bravibex.tm.domain.bugtracker.BugTracker;

@Repository
public class RedmineValueCacheDao {

	private final DSLContext dslContext;
	private final EntityManager em;

	public RedmineValueCacheDao(DSLContext dslContext, EntityManager em) {
		this.dslContext = dslContext;
		this.em = em;
	}

	/**
	 * Matches only bug trackers whose kind is exactly "redmine3.rest".
	 */
	public List<BugTracker> getAllRedmineBugTrackers() {
		return em.createQuery("SELECT b FROM BugTracker b WHERE b.kind = :kind", BugTracker.class)
			.setParameter("kind", "redmine3.rest")
			.getResultList();
	}

	/**
	 * Walks bug tracker to every project that uses it, then to each project's bound names;
	 * fetchSet merges a name shared by two projects into one entry, and the set is empty when no
	 * project uses the tracker.
	 */
	public Set<String> getRedmineProjectPathsByBugTrackerId(long bugTrackerId) {
		return dslContext
			.select(BUGTRACKER_PROJECT.BUGTRACKER_PROJECT_NAME)
			.from(BUGTRACKER)
			.join(PROJECT).on(BUGTRACKER.BUGTRACKER_ID.eq(PROJECT.BUGTRACKER_ID))
			.join(BUGTRACKER_PROJECT).on(PROJECT.PROJECT_ID.eq(BUGTRACKER_PROJECT.PROJECT_ID))
			.where(BUGTRACKER.BUGTRACKER_ID.eq(bugTrackerId))
			.fetchSet(BUGTRACKER_PROJECT.BUGTRACKER_PROJECT_NAME);
	}

	/**
	 * Get all Redmine project paths associated to the TestManagement Project
	 */
	public Set<String> getRedmineProjectPathsByTmProjectId(long projectId) {
		// Reads the names bound to one project without joining the bug tracker, so the names are
		// not filtered by tracker kind.
		return dslContext
			.select(BUGTRACKER_PROJECT.BUGTRACKER_PROJECT_NAME)
			.from(BUGTRACKER_PROJECT)
			.join(PROJECT).on(BUGTRACKER_PROJECT.PROJECT_ID.eq(PROJECT.PROJECT_ID))
			.where(PROJECT.PROJECT_ID.eq(projectId))
			.fetchSet(BUGTRACKER_PROJECT.BUGTRACKER_PROJECT_NAME);
	}
}
