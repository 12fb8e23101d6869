/*
 * Unchecked failure for a requested issue absent on the server, appending the XML-RPC cause's
 * message to a fixed prefix.
 */
package org.bravibex.tm.bugtracker.bugzilla.internal.xmlrcp.client.exception;

import org.apache.xmlrpc.XmlRpcException;

public class BugzillaXmlrpcIssueNotFoundException extends BugzillaXmlrpcException {

	private static final long serialVersionUID = 3999108561822957259L;


	public BugzillaXmlrpcIssueNotFoundException(XmlRpcException e) {
		super("Issue was not found on remote Bugzilla server : " + e.getMessage() , e);
	}


}
