/*
 * Narrows a list of memberships to users whose full name starts with a given prefix, ignoring
 * case, and who hold at least one assignable role. All extended roles are loaded once into a map
 * keyed by role id. Each membership's roles are then checked against that map. The matching users
 * are sorted by full name, ignoring case.
 */
package org.bravibex.tm.plugin.bugtracker.redmine3.operations;

import com.taskadapter.redmineapi.RedmineException;
import com.taskadapter.redmineapi.bean.Membership;
import com.taskadapter.redmineapi.bean.Role;
import com.taskadapter.redmineapi.bean.User;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.bravibex.tm.plugin.bugtracker.redmine3.redmineextendedmanager.Redmine3ExtendedManager;
import org.bravibex.tm.plugin.bugtracker.redmine3.redmineextendedmanager.bean.ExtendedRole;

public class SearchAssignableUsers extends Redmine3RestClientOperation<List<User>> {
	private final String namePrefix;
	private final List<Membership> members;

	public SearchAssignableUsers(final Redmine3ExtendedManager manager, final String namePrefix, final List<Membership> members) {
		super(manager);
		this.namePrefix = namePrefix;
		this.members = members;
	}

	@Override
	public List<User> doIt() throws RedmineException {
		List<User> users = new ArrayList<>(members.size());
		// Roles are fetched once per call rather than once per member, so the number of manager
		// requests does not grow with the member count.
		Map<Integer, ExtendedRole> extendedRoles = mapIdToExpendedRole();

		// Both the prefix and each full name are lowercased, so prefix "Ab" matches "abc def" and
		// "ABE". An empty prefix matches every membership that has a user.
		String searchedName = namePrefix.toLowerCase();

		for (Membership membership : members) {
			// Memberships with no user are skipped before any name is read.
			if (membership.getUser() != null) {
				String fullname = membership.getUser().getFullName().toLowerCase();
				if (fullname.startsWith(searchedName) && issuesCanBeAssignedTo(membership, extendedRoles)) {
					users.add(membership.getUser());
				}
			}
		}
		// The result is sorted ignoring case, e.g. "bob" comes before "Carl" regardless of the
		// order of the input members.
		users.sort((User user1, User user2) -> user1.getFullName().compareToIgnoreCase(user2.getFullName()));
		return users;
	}
	/**
	 * Builds a map from role id to extended role. If two roles share an id, the later one in the
	 * manager's list overwrites the earlier one.
	 */
	private Map<Integer, ExtendedRole> mapIdToExpendedRole() throws RedmineException {
		Map<Integer, ExtendedRole> result = new HashMap<>();
		List<ExtendedRole> extendedRoles = manager.getExtendedRoles();
		for (ExtendedRole role : extendedRoles) {
			result.put(role.getId(), role);
		}
		return result;
	}

	private boolean issuesCanBeAssignedTo(final Membership member, final Map<Integer, ExtendedRole> extendedRoles) throws RedmineException {
		List<Role> roles = member.getRoles();
		boolean result = false;
		// A member qualifies when any of its roles is assignable; the loop checks every role
		// rather than stopping early. Each role id must be present in the map, since a missing id
		// gives null here.
		for (Role r : roles) {
			ExtendedRole role = extendedRoles.get(r.getId());
			if (role.isAssignable()) {
				result = true;
			}
		}
		return result;
	}
}
