package org.bravibex.tm.bugzilla.internal.operations;

import java.util.ArrayList;
import java.util.List;

import org.bravibex.tm.bugtracker.bugzilla.internal.xmlrcp.client.BugzillaXmlrcpClient;
import org.bravibex.tm.bugtracker.bugzilla.internal.xmlrcp.client.domain.User;
import org.bravibex.tm.bugtracker.bugzilla.internal.xmlrcp.client.exception.BugzillaXmlrpcException;

/**
 * Sequence of Bugzilla API calls in order to get the {@link User}s whose name
 * starts with the given prefix
 */
public class GetAssignableUser extends BugzillaClientOperation<List<User>> {

	private final String name;

	public GetAssignableUser(BugzillaXmlrcpClient manager, String name) {
		super(manager);
		this.name = name;
	}

	@Override
	public List<User> doIt() throws BugzillaXmlrpcException {
		// Filters every user locally. The prefix match is case-sensitive and keeps client order.
		// An empty name matches everyone, and a null name throws.
		List<User> result=new ArrayList<>();
		for (User u :  manager.getUsers()){
			if (u.getName().startsWith(name)){
				result.add(u);
			}
		}
		return result;
	}
}
