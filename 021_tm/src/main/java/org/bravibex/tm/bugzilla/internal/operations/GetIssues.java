/*
 * Operation that fetches several bugs in one client call from a list of keys.
 */
package org.bravibex.tm.bugzilla.internal.operations;

import java.util.List;

import org.bravibex.tm.bugtracker.bugzilla.internal.xmlrcp.client.BugzillaXmlrcpClient;
import org.bravibex.tm.bugtracker.bugzilla.internal.xmlrcp.client.domain.Bug;
import org.bravibex.tm.bugtracker.bugzilla.internal.xmlrcp.client.exception.BugzillaXmlrpcException;

/**
 * 
 * Sequence of Bugzilla API calls in order to get a {@link Bug} list.
 * 
 */
public class GetIssues extends BugzillaClientOperation<List<Bug>>{
	
	/**
	 * Kept by reference, so changes to the list before doIt runs change which keys are requested.
	 */
	private final List<String> issueKeys;
	
	public GetIssues(BugzillaXmlrcpClient manager, List<String> issueKeys) {
		super(manager);
		this.issueKeys = issueKeys;
		
	}

	@Override
	public List<Bug> doIt() throws BugzillaXmlrpcException{
		// All keys go to the client in a single getBugs call.
		return manager.getBugs(issueKeys);
	}
	
}
