/*
 * Operation that sends the wrapped Bug to the client's createBug call.
 */
package org.bravibex.tm.bugzilla.internal.operations;

import org.bravibex.tm.bugtracker.bugzilla.internal.xmlrcp.client.BugzillaXmlrcpClient;
import org.bravibex.tm.bugtracker.bugzilla.internal.xmlrcp.client.domain.Bug;
import org.bravibex.tm.bugtracker.bugzilla.internal.xmlrcp.client.exception.BugzillaXmlrpcException;

public class CreateIssue extends BugzillaClientOperation<Bug>{
	private final Bug inputIssue;

	public CreateIssue(BugzillaXmlrcpClient manager,Bug inputIssue) {
		super(manager);
		this.inputIssue = inputIssue;
	}

	@Override
	public Bug doIt() throws BugzillaXmlrpcException{
		// Returns the client's result rather than the stored input; client failures propagate as
		// BugzillaXmlrpcException.
		return manager.createBug(inputIssue);
	}
}
