/*
 * Signals an issue that is missing on the server; the message prefixes the XML-RPC error text, and
 * the original exception is kept as the cause.
 */
package org.bravibex.tm.plugin.bugtracker.bugzilla.internal.xmlrcp.client.exception;

import bugzilla.org.apache.xmlrpc.XmlRpcException;

public class BugzillaXmlrpcIssueNotFoundException extends BugzillaXmlrpcException {

	private static final long serialVersionUID = 3999108561822957259L;

	public BugzillaXmlrpcIssueNotFoundException(XmlRpcException e) {
		super("Issue was not found on remote Bugzilla server : " + e.getMessage(), e);
	}
}
