/*
 * Fetches the workflows for one role, identified by its id, and returns the manager's
 * ExtendedWorkflows result unchanged.
 */
package org.bravibex.tm.plugin.bugtracker.redmine3.operations;

import com.taskadapter.redmineapi.RedmineException;

import org.bravibex.tm.plugin.bugtracker.redmine3.redmineextendedmanager.Redmine3ExtendedManager;
import org.bravibex.tm.plugin.bugtracker.redmine3.redmineextendedmanager.bean.ExtendedWorkflows;

public class GetWorkflowForRole extends Redmine3RestClientOperation<ExtendedWorkflows> {
	private final String roleId;

	public GetWorkflowForRole(final Redmine3ExtendedManager manager, String roleId) {
		super(manager);
		this.roleId = roleId;
	}

	@Override
	public ExtendedWorkflows doIt() throws RedmineException {
		// The role id stays a string; nothing is parsed or validated before the manager call.
		ExtendedWorkflows result = manager.getWorkflowForRole(roleId);
		return result;
	}
}
