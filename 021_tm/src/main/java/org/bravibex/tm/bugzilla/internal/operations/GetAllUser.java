/*
 * Operation that fetches every user the client returns, with no filtering.
 */
package org.bravibex.tm.bugzilla.internal.operations;

import java.util.List;

import org.bravibex.tm.bugtracker.bugzilla.internal.xmlrcp.client.BugzillaXmlrcpClient;
import org.bravibex.tm.bugtracker.bugzilla.internal.xmlrcp.client.domain.User;
import org.bravibex.tm.bugtracker.bugzilla.internal.xmlrcp.client.exception.BugzillaXmlrpcException;

/**
 * Sequence of Bugzilla API calls in order to get all {@link User}
 */
public class GetAllUser extends BugzillaClientOperation<List<User>> {

	public GetAllUser(BugzillaXmlrcpClient manager) {
		super(manager);
	}

	@Override
	public List<User> doIt() throws BugzillaXmlrpcException {
		// The client's list is returned as is; client failures surface as BugzillaXmlrpcException
		// to the caller of doIt.
		return manager.getUsers();
	}
}
