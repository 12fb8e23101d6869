package org.bravibex.tm.service.internal.repository;

import java.util.List;

import org.springframework.data.jpa.repository.JpaRepository;
import org.bravibex.csp.core.bugtracker.domain.BugTracker;

public interface BugTrackerDao extends JpaRepository<BugTracker, Long> {

	BugTracker findByName(String name);

	List<BugTracker> findByKind(String kind);

	/**
	 * Saves a bug tracker given as the connectors see it: it is the stored entity.
	 */
	default BugTracker saveAndFlush(org.bravibex.tm.domain.bugtracker.BugTracker bugTracker) {
		return saveAndFlush((BugTracker) bugTracker);
	}
}
