package org.bravibex.tm.bugzilla.internal.operations;

import java.util.List;

import org.bravibex.tm.bugtracker.bugzilla.internal.xmlrcp.client.BugzillaXmlrcpClient;
import org.bravibex.tm.bugtracker.bugzilla.internal.xmlrcp.client.exception.BugzillaXmlrpcException;

/**
 * Sequence of Bugzilla API calls in order to get the severities
 */
public class GetSeverity extends BugzillaClientOperation<List<String>>{

	public GetSeverity(BugzillaXmlrcpClient manager) {
		super(manager);
	}

	@Override
	public List<String> doIt() throws BugzillaXmlrpcException{
		// Returns the client's severity list as given, with no filtering or ordering applied here.
		return manager.getSeverity();
	}
}
