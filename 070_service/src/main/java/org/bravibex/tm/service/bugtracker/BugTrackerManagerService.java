package org.bravibex.tm.service.bugtracker;

import java.util.Collection;
import java.util.List;
import java.util.Set;

import org.springframework.data.domain.Page;
import org.springframework.data.domain.Pageable;
import org.bravibex.tm.domain.bugtracker.BugTracker;

/**
 * The bug trackers that the administrator declares.
 */
public interface BugTrackerManagerService extends BugTrackerFinderService {

	/**
	 * One page of the bug trackers, in the order and size that the pageable asks.
	 */
	Page<BugTracker> findSortedBugtrackers(Pageable pageable);

	/**
	 * The finder's method, declared again for the manager's callers.
	 */
	List<BugTracker> findByKind(String kind);

	/**
	 * @return the kinds served by the loaded bug-tracker plug-ins
	 */
	Set<String> findBugTrackerKinds();

	/**
	 * Deletes the bug trackers with what is kept of their credentials.
	 */
	void deleteBugTrackers(Collection<Long> bugTrackerIds);
}
