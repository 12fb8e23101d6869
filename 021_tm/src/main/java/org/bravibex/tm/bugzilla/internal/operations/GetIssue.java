package org.bravibex.tm.bugzilla.internal.operations;

import org.bravibex.tm.bugtracker.bugzilla.internal.xmlrcp.client.BugzillaXmlrcpClient;
import org.bravibex.tm.bugtracker.bugzilla.internal.xmlrcp.client.domain.Bug;
import org.bravibex.tm.bugtracker.bugzilla.internal.xmlrcp.client.exception.BugzillaXmlrpcException;

/**
 * 
 * Sequence of Bugzilla API calls in order to get a {@link Bug} identified by it's id
 * 
 */
public class GetIssue extends BugzillaClientOperation<Bug>{

	private final String issueKey;
	
	public GetIssue(BugzillaXmlrcpClient manager,String issueKey) {
		super(manager);
		this.issueKey = issueKey;
		
	}

	@Override
	public Bug doIt() throws BugzillaXmlrpcException {
		// The key stays a string and is not parsed here, so any format check happens in the
		// client.
		return manager.getBug(issueKey);
	}
	
}
