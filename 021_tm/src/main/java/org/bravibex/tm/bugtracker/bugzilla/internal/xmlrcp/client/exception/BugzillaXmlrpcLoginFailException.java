/*
 * Unchecked authentication failure raised in place of an XML-RPC error, keeping that error as
 * cause and its message.
 */
package org.bravibex.tm.bugtracker.bugzilla.internal.xmlrcp.client.exception;

import org.apache.xmlrpc.XmlRpcException;

public class BugzillaXmlrpcLoginFailException extends BugzillaXmlrpcException {

	private static final long serialVersionUID = 3368762499137725092L;

	public BugzillaXmlrpcLoginFailException(XmlRpcException e) {
		super("Could not authenticate user : " + e.getMessage() , e);
	}
	
}
