/*
 * Loads one bug through the client using the key captured at construction. The Bug comes back
 * unchanged.
 */
package org.bravibex.tm.plugin.bugtracker.bugzilla.internal.operations;

import org.bravibex.tm.plugin.bugtracker.bugzilla.internal.xmlrcp.client.BugzillaXmlrcpClient;
import org.bravibex.tm.plugin.bugtracker.bugzilla.internal.xmlrcp.client.domain.Bug;
import org.bravibex.tm.plugin.bugtracker.bugzilla.internal.xmlrcp.client.exception.BugzillaXmlrpcException;

public class GetIssue extends BugzillaClientOperation<Bug> {
	/**
	 * The key is passed as a String and is not validated or converted here.
	 */
	private final String issueKey;

	public GetIssue(BugzillaXmlrcpClient client, String issueKey){
		super(client);
		this.issueKey = issueKey;
	}
	
	@Override
	public Bug doIt() throws BugzillaXmlrpcException {
		return  manager.getBug(issueKey);
	}

}
