package org.bravibex.tm.bugtracker.definition.context;

import java.util.List;

/**
 * What the host knows of a project's binding to its bug tracker: the remote projects bound.
 */
public class BugTrackerBindingInfo {

	private final List<String> remoteProjectNames;

	/**
	 * The list is kept as given, so later changes to it show here.
	 */
	public BugTrackerBindingInfo(List<String> remoteProjectNames) {
		this.remoteProjectNames = remoteProjectNames;
	}

	public List<String> getRemoteProjectNames() {
		return remoteProjectNames;
	}
}
