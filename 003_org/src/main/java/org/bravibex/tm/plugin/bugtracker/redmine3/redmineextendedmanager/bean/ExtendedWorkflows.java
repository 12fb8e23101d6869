package org.bravibex.tm.plugin.bugtracker.redmine3.redmineextendedmanager.bean;

import java.util.List;

/**
 * The workflow of one role: its field rules, per tracker.
 */
public class ExtendedWorkflows {

	/**
	 * One group per tracker, in the order of the response.
	 */
	private final List<WorkFlowGroup> workFlowGroups;

	public ExtendedWorkflows(List<WorkFlowGroup> workFlowGroups) {
		this.workFlowGroups = workFlowGroups;
	}

	public List<WorkFlowGroup> getWorkFlowGroups() {
		return workFlowGroups;
	}
}
