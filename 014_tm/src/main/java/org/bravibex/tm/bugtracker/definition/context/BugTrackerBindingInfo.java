package org.bravibex.tm.bugtracker.definition.context;

import java.util.ArrayList;
import java.util.List;

/**
 * The binding of a project to a bug tracker, as a connector sees it: the remote projects that it names.
 */
public class BugTrackerBindingInfo {

	private List<String> remoteProjectNames = new ArrayList<>();

	public List<String> getRemoteProjectNames() {
		return remoteProjectNames;
	}

	public void setRemoteProjectNames(List<String> remoteProjectNames) {
		this.remoteProjectNames = remoteProjectNames;
	}
}
