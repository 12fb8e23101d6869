package org.bravibex.tm.bugzilla.internal.operations;

import java.util.List;

import org.bravibex.tm.bugtracker.bugzilla.internal.xmlrcp.client.BugzillaXmlrcpClient;
import org.bravibex.tm.bugtracker.bugzilla.internal.xmlrcp.client.exception.BugzillaXmlrpcException;

/**
 * Sequence of Bugzilla API calls in order to get the hardware values
 */
public class GetHardware extends BugzillaClientOperation<List<String>>{

	public GetHardware(BugzillaXmlrcpClient manager) {
		super(manager);
	}

	@Override
	public List<String> doIt() throws BugzillaXmlrpcException{
		// Returns the client's hardware values as given, without filtering, sorting or copying.
		return manager.getHardware();
	}
}
