/*
 * Loads the extended tracker details for the trackers listed on a project. It collects the tracker
 * ids from the project bean and asks the manager for all of them in one call.
 */
package org.bravibex.tm.plugin.bugtracker.redmine3.operations;

import com.taskadapter.redmineapi.RedmineException;
import com.taskadapter.redmineapi.bean.Project;
import com.taskadapter.redmineapi.bean.Tracker;

import java.util.List;

import org.bravibex.tm.plugin.bugtracker.redmine3.redmineextendedmanager.Redmine3ExtendedManager;
import org.bravibex.tm.plugin.bugtracker.redmine3.redmineextendedmanager.bean.ExtendedTracker;

public class GetExtendedTrackerForProject extends Redmine3RestClientOperation<List<ExtendedTracker>> {
	private final Project project;

	public GetExtendedTrackerForProject(final Redmine3ExtendedManager manager, final Project project) {
		super(manager);
		this.project = project;
	}

	@Override
	public List<ExtendedTracker> doIt() throws RedmineException {
		// The ids keep the order of the project's tracker collection and come from the bean alone,
		// with no extra request.
		List<Integer>trackerIds = project.getTrackers().stream().map(Tracker::getId).toList();
		return manager.getExtendedTracker(trackerIds);
	}
}
