/*
 * Fetches the server's priority values through the client on each doIt call; the result is typed
 * only as Iterable.
 */
package org.bravibex.tm.plugin.bugtracker.bugzilla.internal.operations;

import org.bravibex.tm.plugin.bugtracker.bugzilla.internal.xmlrcp.client.BugzillaXmlrcpClient;
import org.bravibex.tm.plugin.bugtracker.bugzilla.internal.xmlrcp.client.exception.BugzillaXmlrpcException;

/**
 * Retrieve Bugzilla remote priorities
 * 
 *
 */
public class GetPriorities extends BugzillaClientOperation<Iterable<String>> {

	public GetPriorities(BugzillaXmlrcpClient client){
		super(client);		
	}
	
	@Override
	public Iterable<String> doIt() throws BugzillaXmlrpcException {
		return manager.getPriority();
	}	

	
}
