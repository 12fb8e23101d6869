/*
 * Fetches the server's severity values through the client on each doIt call and returns the list
 * unchanged.
 */
package org.bravibex.tm.plugin.bugtracker.bugzilla.internal.operations;

import java.util.List;

import org.bravibex.tm.plugin.bugtracker.bugzilla.internal.xmlrcp.client.BugzillaXmlrcpClient;
import org.bravibex.tm.plugin.bugtracker.bugzilla.internal.xmlrcp.client.exception.BugzillaXmlrpcException;

/**
 * Retrieve Bugzilla remote severity
 * 
 *
 */
public class GetSeverity extends BugzillaClientOperation<List<String>> {

	public GetSeverity(BugzillaXmlrcpClient client){
		super(client);		
	}
	
	@Override
	public List<String> doIt() throws BugzillaXmlrpcException {
		return manager.getSeverity();
	}	

	
}
