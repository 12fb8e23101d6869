package org.bravibex.tm.bugzilla.internal.operations;

import org.bravibex.tm.bugtracker.bugzilla.internal.xmlrcp.client.BugzillaXmlrcpClient;
import org.bravibex.tm.bugtracker.bugzilla.internal.xmlrcp.client.exception.BugzillaXmlrpcException;

/**
 * Abstract wrapper for Bugzilla Xml-Rpc client methods calls.
 * 
 * @param <RESULT>
 *            the type returned by the operation
 */
public abstract class BugzillaClientOperation<RESULT> {
	/**
	 * doIt makes the client call on each invocation; getName gives the subclass's simple name, for
	 * example "CreateIssue".
	 */
	protected final BugzillaXmlrcpClient manager;

	public BugzillaClientOperation(BugzillaXmlrcpClient manager) {
		this.manager = manager;
	}

	public abstract RESULT doIt() throws BugzillaXmlrpcException;

	public String getName() {
		return this.getClass().getSimpleName();
	}
}
