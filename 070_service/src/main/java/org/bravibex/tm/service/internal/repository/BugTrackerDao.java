package org.bravibex.tm.service.internal.repository;

import java.util.List;
import java.util.Set;

import org.springframework.data.jpa.repository.JpaRepository;
import org.springframework.data.jpa.repository.Query;
import org.springframework.data.repository.query.Param;
import org.bravibex.csp.core.bugtracker.domain.BugTracker;

public interface BugTrackerDao extends JpaRepository<BugTracker, Long> {

	BugTracker findByName(String name);

	/**
	 * Returns the domain type though this repository stores the core BugTracker entity.
	 */
	List<org.bravibex.tm.domain.bugtracker.BugTracker> findByKind(String kind);

	/**
	 * Saves a bug tracker given as the connectors see it: it is the stored entity.
	 */
	default BugTracker saveAndFlush(org.bravibex.tm.domain.bugtracker.BugTracker bugTracker) {
		// The cast only works when the domain bug tracker is the stored core entity; any other
		// implementation throws ClassCastException.
		return saveAndFlush((BugTracker) bugTracker);
	}

	/** The bug tracker that the project is bound to; null when it has none. */
	@Query("select binding.bugtracker from BugTrackerBinding binding where binding.project.id = :projectId")
	BugTracker findByProjectId(@Param("projectId") Long projectId);

	/** The bug trackers of any of the kinds. */
	List<org.bravibex.tm.domain.bugtracker.BugTracker> findAllByKindIn(Set<String> kinds);

	/**
	 * Same query as findAllByKindIn, under the name that callers use.
	 */
	default List<org.bravibex.tm.domain.bugtracker.BugTracker> findAllByKind(Set<String> kinds) {
		return findAllByKindIn(kinds);
	}
}
