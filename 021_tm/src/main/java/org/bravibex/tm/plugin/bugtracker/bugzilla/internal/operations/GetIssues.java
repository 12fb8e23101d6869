/*
 * Loads several bugs in one client call from the list of keys captured at construction.
 */
package org.bravibex.tm.plugin.bugtracker.bugzilla.internal.operations;

import java.util.List;

import org.bravibex.tm.plugin.bugtracker.bugzilla.internal.xmlrcp.client.BugzillaXmlrcpClient;
import org.bravibex.tm.plugin.bugtracker.bugzilla.internal.xmlrcp.client.domain.Bug;
import org.bravibex.tm.plugin.bugtracker.bugzilla.internal.xmlrcp.client.exception.BugzillaXmlrpcException;

/**
 * Retrieves issues from Bugzilla server
 * 
 *
 */
public class GetIssues extends BugzillaClientOperation<List<Bug>> {
	
	/**
	 * The list reference itself is stored, so changes made to it before doIt runs are seen by the
	 * request.
	 */
	private final List<String> issueKeys;
	
	 

	public GetIssues(BugzillaXmlrcpClient client, List<String> issueKeys){
		super(client);
		this.issueKeys = issueKeys;
	}
	
	
	@Override
	public List<Bug> doIt() throws BugzillaXmlrpcException {
	  return manager.getBugs(issueKeys);
  }

}
