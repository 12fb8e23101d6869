/*
 * Lists a Redmine project's member users by fetching its memberships through the manager and
 * keeping each membership's user, skipping memberships without one.
 */
package org.bravibex.tm.plugin.bugtracker.redmine3.operations;

import com.taskadapter.redmineapi.RedmineException;
import com.taskadapter.redmineapi.RedmineManager;
import com.taskadapter.redmineapi.bean.Membership;
import com.taskadapter.redmineapi.bean.Project;
import com.taskadapter.redmineapi.bean.User;

import java.util.ArrayList;
import java.util.List;

public class GetAllUserForProject extends Redmine3RestClientOperation<List<User>> {

	private final Project project;

	public GetAllUserForProject(final RedmineManager manager, final Project project) {
		super(manager);
		this.project = project;
	}

	@Override
	public List<User> doIt() throws RedmineException {

		List<Membership> memberships = manager.getMemberships(project);

		// Sized to the membership count, an upper bound since memberships without a user add
		// nothing.
		List<User> users = new ArrayList<>(memberships.size());

		for (Membership m : memberships) {
			if (m.getUser() != null) {
				users.add(m.getUser());
			}
		}

		return users;
	}

}
