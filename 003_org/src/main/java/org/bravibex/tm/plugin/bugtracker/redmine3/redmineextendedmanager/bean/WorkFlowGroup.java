package org.bravibex.tm.plugin.bugtracker.redmine3.redmineextendedmanager.bean;

import java.util.List;

/**
 * The workflow rules of a role on the fields of one tracker.
 */
public class WorkFlowGroup {

	/**
	 * The tracker is known by name only: the workflow response is read for no tracker id.
	 */
	private final String trackerName;

	/**
	 * Empty, not null, when the response gives no permissions for the tracker.
	 */
	private final List<PermissionRule> permissions;

	public WorkFlowGroup(String trackerName, List<PermissionRule> permissions) {
		this.trackerName = trackerName;
		this.permissions = permissions;
	}

	public String getTrackerName() {
		return trackerName;
	}

	public List<PermissionRule> getPermissions() {
		return permissions;
	}
}
