package org.bravibex.tm.service.bugtracker;

import java.util.List;

import org.bravibex.tm.domain.bugtracker.BugTracker;

/**
 * Finds the program's bug trackers.
 */
public interface BugTrackerFinderService {

	/**
	 * @throws jakarta.persistence.EntityNotFoundException when there is no such bug tracker
	 */
	BugTracker findById(long bugTrackerId);

	/**
	 * The bug trackers of the given kind, as a connector plug-in names kinds.
	 */
	List<BugTracker> findByKind(String kind);
}
