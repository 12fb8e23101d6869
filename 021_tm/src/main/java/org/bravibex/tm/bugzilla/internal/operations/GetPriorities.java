package org.bravibex.tm.bugzilla.internal.operations;

import org.bravibex.tm.bugtracker.bugzilla.internal.xmlrcp.client.BugzillaXmlrcpClient;
import org.bravibex.tm.bugtracker.bugzilla.internal.xmlrcp.client.exception.BugzillaXmlrpcException;

/**
 * Sequence of Bugzilla API calls in order to get the priorities
 */
public class GetPriorities extends BugzillaClientOperation<Iterable<String>> {

	public GetPriorities(BugzillaXmlrcpClient manager) {
		super(manager);
	}

	@Override
	public Iterable<String> doIt() throws BugzillaXmlrpcException{
		// Typed as Iterable rather than List, so callers can only iterate the priorities.
		return manager.getPriority();
	}
}
