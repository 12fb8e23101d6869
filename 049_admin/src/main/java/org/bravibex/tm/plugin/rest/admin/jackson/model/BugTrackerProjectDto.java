package org.bravibex.tm.plugin.rest.admin.jackson.model;

import java.util.ArrayList;
import java.util.List;

/**
 * The names of projects on the bug tracker that a project is bound to.
 */
public class BugTrackerProjectDto {

	/**
	 * The list starts empty. The JSON property takes its name from the getter as spelled.
	 */
	private List<String> bugtrackerPojectList = new ArrayList<>();

	public List<String> getBugtrackerPojectList() {
		return bugtrackerPojectList;
	}

	public void setBugtrackerPojectList(List<String> bugtrackerPojectList) {
		this.bugtrackerPojectList = bugtrackerPojectList;
	}

	private BugTrackerDto bugtracker;

	public BugTrackerDto getBugtracker() {
		return bugtracker;
	}

	public void setBugtracker(BugTrackerDto bugtracker) {
		this.bugtracker = bugtracker;
	}
}
