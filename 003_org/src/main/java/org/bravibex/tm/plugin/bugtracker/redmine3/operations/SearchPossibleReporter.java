/*
 * Picks, from a list of memberships, those belonging to the user with the given id who can add
 * issues. It returns that user with the qualifying memberships attached. Each role's permissions
 * are fetched from the manager while checking.
 */
package org.bravibex.tm.plugin.bugtracker.redmine3.operations;

import com.taskadapter.redmineapi.RedmineException;
import com.taskadapter.redmineapi.bean.Membership;
import com.taskadapter.redmineapi.bean.Role;
import com.taskadapter.redmineapi.bean.User;

import java.util.ArrayList;
import java.util.List;

import org.bravibex.tm.plugin.bugtracker.redmine3.redmineextendedmanager.Redmine3ExtendedManager;

public class SearchPossibleReporter extends Redmine3RestClientOperation<List<User>> {

	/**
	 * Permission name looked up in each role's permission list fetched from the manager.
	 */
	private static final String ADD_ISSUES = "add_issues";
	private final String userId;
	private final List<Membership> members;

	public SearchPossibleReporter(final Redmine3ExtendedManager manager, final String userId, final List<Membership> members) {
		super(manager);
		this.userId = userId;
		this.members = members;
	}

	@Override
	public List<User> doIt() throws RedmineException {
		List<User> users = new ArrayList<>(members.size());

		List<Membership> memberships = new ArrayList<>();

		for (Membership member : members) {
			User user = member.getUser();
			// The user id is compared as its decimal string against userId, e.g. id 42 matches
			// "42". Users with no full name are skipped.
			if (user != null && user.getFullName() != null && user.getId().toString().equals(userId) && userCanSubmitIssue(member)) {
				// One list is shared by every added user: it gathers all qualifying memberships.
				// So a user appearing in two qualifying memberships is added twice, and each entry
				// sees both memberships.
				memberships.add(member);
				user.setMemberships(memberships);
				users.add(user);
			}
		}
		return users;
	}

	private boolean userCanSubmitIssue(final Membership member) throws RedmineException {
		List<Role> roles = member.getRoles();

		for (Role r : roles) {
			// One manager request is made per role of the member, stopping at the first role whose
			// permissions include add_issues.
			Role role = manager.getRoleById(r.getId());

			if (role.getPermissions().contains(ADD_ISSUES)) {
				return true;
			}
		}
		return false;
	}
}
