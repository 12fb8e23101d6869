/*
 * Base for operations run through an XML-RPC client: subclasses get the client at construction,
 * implement doIt to produce a typed result, and inherit a name.
 */
package org.bravibex.tm.plugin.bugtracker.bugzilla.internal.operations;

import org.bravibex.tm.plugin.bugtracker.bugzilla.internal.xmlrcp.client.BugzillaXmlrcpClient;
import org.bravibex.tm.plugin.bugtracker.bugzilla.internal.xmlrcp.client.exception.BugzillaXmlrpcException;

public abstract class AbstractBugzillaClientOperation<RESULT> {

	protected final BugzillaXmlrcpClient manager;

	protected AbstractBugzillaClientOperation(final BugzillaXmlrcpClient manager) {
		super();
		this.manager = manager;
	}

	public abstract RESULT doIt() throws BugzillaXmlrpcException;

	/**
	 * Uses the runtime subclass's simple name, not this abstract class's.
	 */
	public String getName() {
		return this.getClass().getSimpleName();
	}
	
	

}
