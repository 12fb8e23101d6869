/*
 * Fetches extended tracker details for a caller-supplied list of tracker ids, the same manager
 * call GetExtendedTrackerForProject makes after deriving ids from a project.
 */
package org.bravibex.tm.plugin.bugtracker.redmine3.operations;

import com.taskadapter.redmineapi.RedmineException;

import java.util.List;

import org.bravibex.tm.plugin.bugtracker.redmine3.redmineextendedmanager.Redmine3ExtendedManager;
import org.bravibex.tm.plugin.bugtracker.redmine3.redmineextendedmanager.bean.ExtendedTracker;

public class GetExtendedTrackersByIds extends Redmine3RestClientOperation<List<ExtendedTracker>> {

	private final List<Integer> trackerIds;

	public GetExtendedTrackersByIds(final Redmine3ExtendedManager manager, final List<Integer> trackerIds) {
		super(manager);
		this.trackerIds = trackerIds;
	}

	@Override
	public List<ExtendedTracker> doIt() throws RedmineException {
		// The list is forwarded as given, with no filtering or deduplication.
		return manager.getExtendedTracker(trackerIds);
	}
}
