/*
 * Fetches the server's custom field definitions through the client on each doIt call and returns
 * the client's list unchanged.
 */
package org.bravibex.tm.plugin.bugtracker.bugzilla.internal.operations;

import java.util.List;

import org.bravibex.tm.plugin.bugtracker.bugzilla.internal.xmlrcp.client.BugzillaXmlrcpClient;
import org.bravibex.tm.plugin.bugtracker.bugzilla.internal.xmlrcp.client.domain.BugzillaField;
import org.bravibex.tm.plugin.bugtracker.bugzilla.internal.xmlrcp.client.exception.BugzillaXmlrpcException;

/**
 * retrieve the custom fields from the remote server
 * 
 *
 */
public class GetCustomFields  extends BugzillaClientOperation <List<BugzillaField>>{

	

	public GetCustomFields(BugzillaXmlrcpClient client){
		super(client);
	}
	
	@Override
	public List<BugzillaField> doIt() throws BugzillaXmlrpcException {
		// Conversion of a BugzillaXmlrpcException is left to the caller, as the base contract
		// requires.
		return manager.getCustomFields();
	}

}
