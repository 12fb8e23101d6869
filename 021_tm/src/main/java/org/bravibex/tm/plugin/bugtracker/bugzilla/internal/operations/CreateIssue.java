/*
 * Sends the bug given at construction to the client's creation call when doIt runs. The Bug the
 * client returns is passed straight back.
 */
package org.bravibex.tm.plugin.bugtracker.bugzilla.internal.operations;

import org.bravibex.tm.plugin.bugtracker.bugzilla.internal.xmlrcp.client.BugzillaXmlrcpClient;
import org.bravibex.tm.plugin.bugtracker.bugzilla.internal.xmlrcp.client.domain.Bug;
import org.bravibex.tm.plugin.bugtracker.bugzilla.internal.xmlrcp.client.exception.BugzillaXmlrpcException;

public class CreateIssue extends BugzillaClientOperation<Bug> {


	private final Bug inputIssue;

	public CreateIssue(BugzillaXmlrcpClient client, Bug input) {
		super(client);
		this.inputIssue = input;
	}

	@Override
	public Bug doIt() throws BugzillaXmlrpcException {

		// Any BugzillaXmlrpcException from the client propagates unchanged for the caller to
		// convert.
		return manager.createBug(inputIssue);
	}
}
