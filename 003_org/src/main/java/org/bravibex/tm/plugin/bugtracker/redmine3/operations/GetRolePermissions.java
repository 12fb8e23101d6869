/*
 * Fetches the extended form of a given role from the manager and returns it as an ExtendedRole.
 * The whole role bean is passed, so the manager decides which of its fields to use.
 */
package org.bravibex.tm.plugin.bugtracker.redmine3.operations;

import com.taskadapter.redmineapi.RedmineException;
import com.taskadapter.redmineapi.bean.Role;

import org.bravibex.tm.plugin.bugtracker.redmine3.redmineextendedmanager.Redmine3ExtendedManager;
import org.bravibex.tm.plugin.bugtracker.redmine3.redmineextendedmanager.bean.ExtendedRole;

public class GetRolePermissions extends Redmine3RestClientOperation<ExtendedRole> {

	private final Role role;

	public GetRolePermissions(final Redmine3ExtendedManager manager, final Role role) {
		super(manager);
		this.role = role;
	}

	@Override
	public ExtendedRole doIt() throws RedmineException {
		return manager.getExtendedRole(role);
	}

}
